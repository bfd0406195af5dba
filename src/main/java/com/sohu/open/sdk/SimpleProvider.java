/*
 * Supplies the SDK's OAuth client settings by loading api.properties once, at class
 * initialization, from the context class loader's resource root. The Properties object is shared
 * by all getters. Each getter reads one key and returns an empty string when the key is absent or
 * the file failed to load, because load errors are only printed.
 */
package com.sohu.open.sdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Properties;

public class SimpleProvider extends ConfigurationProvider {

    private static URL filePath = Thread.currentThread().getContextClassLoader().getResource(""); //资源文件路径
    private static String fileName = "api.properties";
    private static Properties props = new Properties();
    static {
    	try {
			// The resource root comes back as a URL path, so percent-escapes such as %20 for a
			// space are decoded as UTF-8 before the path is handed to FileInputStream.
			props.load(new FileInputStream(URLDecoder.decode(filePath.getPath(),"UTF-8")+File.separator+fileName));
		} catch (FileNotFoundException e) {
			 e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    @Override
    public String getClientID() {
        return props.getProperty("client_id","");
    }

    @Override
    public String getClientSecret() {
        return props.getProperty("client_secret","");
    }

    @Override
    public String getRedirectUri() {
        return props.getProperty("redirect_uri","");
    }

    @Override
    public String getScope() {
        return props.getProperty("scope","");
    }

    @Override
    public String getState() {      
        return props.getProperty("state","");
    }

    @Override
    public String getDisplay() {
        return props.getProperty("display","");
    }

    @Override
    public String getTokenUri() {
        return props.getProperty("token_uri","");
    }

    @Override
    public String getAuthorizeUri() {
        return props.getProperty("authorize_uri","");
    }

}
