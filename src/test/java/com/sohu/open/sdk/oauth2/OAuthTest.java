package com.sohu.open.sdk.oauth2;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;

import org.json.simple.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sohu.open.sdk.api.Account;

public class OAuthTest {

    private static Process sohuApi;

    @BeforeClass
    public static void startSohuApi() throws Exception {
        // inheritIO sends the stub's output and errors to the test's own console.
        sohuApi = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/SohuApi.java", "Lin Yi")
                .inheritIO().start();
        // Tries a TCP connect up to 100 times, 200 ms apart (about 20 seconds). If the stub never
        // answers, the method still returns and the tests fail on their first request.
        for (int tries = 0; tries < 100; tries++) {
            try (Socket socket = new Socket("api.sohu.com", 443)) {
                return;
            } catch (IOException e) {
                Thread.sleep(200);
            }
        }
    }

    @AfterClass
    public static void stopSohuApi() throws Exception {
        sohuApi.destroy();
        // Waits for the stub process to exit so it does not outlive the test run.
        sohuApi.waitFor();
    }

    @Test
    public void authorizeUrisComeFromApiProperties() {
        // The two addresses differ only in response_type. The other values come from the
        // configuration, with redirect_uri URL-encoded.
        String uri = "https://api.sohu.com/oauth2/authorize?client_id=your_client_id"
                + "&redirect_uri=http%3A%2F%2Flocalhost%3A8080%2Fcallback&response_type=";
        String rest = "&scope=basic&state=xyz&display=page";
        assertEquals(uri + "code" + rest, OAuth.authorizeCodeUri());
        assertEquals(uri + "token" + rest, OAuth.authorizeTokenUri());
    }

    @Test
    public void codeGivesTokenNickNameAndRefresh() throws Exception {
        HttpURLConnection browser = (HttpURLConnection) new URL(OAuth.authorizeCodeUri()).openConnection();
        // Redirects are turned off so the 302's Location header, which carries the code, can be
        // read rather than followed to localhost:8080.
        browser.setInstanceFollowRedirects(false);
        String code = browser.getHeaderField("Location").replaceAll(".*code=([^&]*).*", "$1");
        JSONObject token = OAuth.tokenCode(code);
        String accessToken = (String) token.get("access_token");
        Account account = new Account();
        assertEquals("Lin Yi", account.getNickNameJson(accessToken).get("nick"));
        assertEquals("Lin Yi", account.getNickNameXML(accessToken).getChildText("nick"));
        JSONObject refreshed = OAuth.tokenRefresh((String) token.get("refresh_token"));
        assertEquals("Lin Yi", account.getNickNameJson((String) refreshed.get("access_token")).get("nick"));
        // The stub removes a code once it is redeemed, so exchanging it again gives invalid_grant;
        // an access token it never issued gives invalid_token.
        assertEquals("invalid_grant", OAuth.tokenCode(code).get("error"));
        assertEquals("invalid_token", account.getNickNameJson(accessToken + "x").get("error"));
    }
}
