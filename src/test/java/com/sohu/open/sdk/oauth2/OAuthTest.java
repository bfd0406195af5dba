package com.sohu.open.sdk.oauth2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OAuthTest {

    @Test
    public void authorizeUrisComeFromApiProperties() {
        String uri = "https://api.sohu.com/oauth2/authorize?client_id=your_client_id"
                + "&redirect_uri=http%3A%2F%2Flocalhost%3A8080%2Fcallback&response_type=";
        String rest = "&scope=basic&state=xyz&display=page";
        assertEquals(uri + "code" + rest, OAuth.authorizeCodeUri());
        assertEquals(uri + "token" + rest, OAuth.authorizeTokenUri());
    }
}
