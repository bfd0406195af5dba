/*
 * Builds the OAuth 2.0 authorization URLs and performs token requests using settings read from the
 * active ConfigurationProvider. The two URL builders only produce a string for the caller to send
 * the user to. tokenCode then exchanges the returned code, and tokenRefresh renews an expired
 * token. Both post to the token URI through HttpConnection and parse the JSON reply.
 */
package com.sohu.open.sdk.oauth2;

import com.sohu.open.sdk.ConfigurationProvider;
import com.sohu.open.sdk.OpenParameter;
import com.sohu.open.sdk.utils.HttpConnection;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public abstract class OAuth {
    
    /**
     * The private constructor combined with abstract leaves the class usable only through its
     * static methods.
     */
    private OAuth() {
        
    }
    
    /**
     * 配置信息
     * 
     * @return 配置提供者
     */
    static ConfigurationProvider getConfiguration() {
        // The provider is looked up again on every call, so each parameter below re-reads the
        // current configuration.
        return ConfigurationProvider.getConfigurationProvider();
    }
    
    /**
     * 获取Code的URL
     * 
     * @return 地址
     */
    public static String authorizeCodeUri() {
        // With authorize_uri=A and client_id=X, this yields A with client_id=X, redirect_uri,
        // response_type=code, scope, state and display attached. Unset settings are still sent, as
        // empty values.
        return HttpConnection.getInstance()
                .getUri(
                        getConfiguration().getAuthorizeUri(),
                        new OpenParameter("client_id",
                                getConfiguration().getClientID()),
                        new OpenParameter("redirect_uri",
                                getConfiguration().getRedirectUri()),
                        new OpenParameter("response_type", "code"),
                        new OpenParameter("scope",
                                getConfiguration().getScope()),
                        new OpenParameter("state",
                                getConfiguration().getState()),
                        new OpenParameter("display",
                                getConfiguration().getDisplay()));
    }
    
    /**
     * 获取access_token的URL
     * 
     * @return 地址
     */
    public static String authorizeTokenUri() {
        // Identical to authorizeCodeUri except response_type=token, which selects the implicit
        // flow: the token comes back on the redirect and no tokenCode call is needed.
        return HttpConnection.getInstance()
                .getUri(
                        getConfiguration().getAuthorizeUri(),
                        new OpenParameter("client_id",
                                getConfiguration().getClientID()),
                        new OpenParameter("redirect_uri",
                                getConfiguration().getRedirectUri()),
                        new OpenParameter("response_type", "token"),
                        new OpenParameter("scope",
                                getConfiguration().getScope()),
                        new OpenParameter("state",
                                getConfiguration().getState()),
                        new OpenParameter("display",
                                getConfiguration().getDisplay()));
    }
    
    /**
     * 获取token
     * 
     * @param code
     * @return json对象
     */
    public static JSONObject tokenCode(String code) {
        // Under the authorization-code grant, redirect_uri here is expected to equal the one sent
        // by authorizeCodeUri, which holds as long as the configuration is unchanged in between.
        return (JSONObject) JSONValue.parse(HttpConnection.getInstance()
                .doPost(
                        getConfiguration().getTokenUri(),
                        new OpenParameter("client_id",
                                getConfiguration().getClientID()),
                        new OpenParameter("redirect_uri",
                                getConfiguration().getRedirectUri()),
                        new OpenParameter("grant_type", "authorization_code"),
                        new OpenParameter("code", code),
                        new OpenParameter("client_secret",
                                getConfiguration().getClientSecret())));
    }
    
    /**
     * 刷新token
     * 
     * @param refreshToken
     * @return json对象
     */
    public static JSONObject tokenRefresh(String refreshToken) {
        // Unlike tokenCode, this sends scope and no redirect_uri, and the refresh token replaces
        // the code.
        return (JSONObject) JSONValue.parse(HttpConnection.getInstance()
                .doPost(
                        getConfiguration().getTokenUri(),
                        new OpenParameter("client_id",
                                getConfiguration().getClientID()),
                        new OpenParameter("scope",
                                getConfiguration().getScope()),
                        new OpenParameter("grant_type", "refresh_token"),
                        new OpenParameter("refresh_token", refreshToken),
                        new OpenParameter("client_secret",
                                getConfiguration().getClientSecret())));
    }
}
