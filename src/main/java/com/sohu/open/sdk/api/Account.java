/*
 * Fetches the user's profile information from one fixed HTTPS endpoint by POSTing the access token
 * through the shared HttpConnection instance. The JSON variant parses the default response body.
 * The XML variant also sends format=xml and passes the body to XMLDecoder, so it returns null when
 * the body is not well-formed XML.
 */
package com.sohu.open.sdk.api;

import com.sohu.open.sdk.OpenParameter;
import com.sohu.open.sdk.utils.HttpConnection;
import com.sohu.open.sdk.utils.XMLDecoder;

import org.jdom.Element;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class Account {
    
    public static final String getNickNameUrl = "https://api.sohu.com/rest/pp/prv/1/user/get_info";
    
    /**
     * 获取用户昵称
     *
     * @param accessToken
     *            请求token
     * @return json对象
     */
    public JSONObject getNickNameJson(String accessToken) {
        // The parsed value is cast to JSONObject, so a body whose top level is a JSON array would
        // throw ClassCastException here.
        return (JSONObject) JSONValue.parse(HttpConnection.getInstance().doPost(
                getNickNameUrl, new OpenParameter("access_token", accessToken)));
    }
    
    /**
     * 获取用户昵称
     *
     * @param accessToken
     *            请求token
     * @return xml根节点
     */
    public Element getNickNameXML(String accessToken) {
        return XMLDecoder.decode(HttpConnection.getInstance().doPost(
                getNickNameUrl, new OpenParameter("access_token", accessToken),
                new OpenParameter("format", "xml")));
    }
}
