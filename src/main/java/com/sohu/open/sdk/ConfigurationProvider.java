package com.sohu.open.sdk;

/**
 * Source of the OAuth2 client settings. Each getter supplies the request parameter named in its
 * javadoc.
 */
public abstract class ConfigurationProvider {

    /**
     * Every caller shares this one provider, built when the class loads. No setter exists here, so
     * it cannot be replaced.
     */
    private static ConfigurationProvider provider = new SimpleProvider();

    /**
     * 获取配置提供者
     *
     * @return 配置提供者
     */
    public static ConfigurationProvider getConfigurationProvider() {
        return provider;
    }

    /** @return client_id */
    public abstract String getClientID();

    /** @return client_secret */
    public abstract String getClientSecret();

    /** @return redirect_uri */
    public abstract String getRedirectUri();

    /** @return scope */
    public abstract String getScope();

    /** @return state */
    public abstract String getState();

    /** @return display */
    public abstract String getDisplay();

    /** @return token_uri */
    public abstract String getTokenUri();

    /** @return authorize_uri */
    public abstract String getAuthorizeUri();
}
