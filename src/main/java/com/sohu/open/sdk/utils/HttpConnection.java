/*
 * Builds query-string addresses and sends form-encoded POST requests for the SDK through one
 * shared, stateless instance. Both getUri and doPost turn an OpenParameter list into a query
 * string with encode; doPost sends that string as the body and returns the whole response as text.
 * Failures are printed, not thrown, and come back as null, so callers must check for null.
 */
package com.sohu.open.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import com.sohu.open.sdk.OpenParameter;

public class HttpConnection {

    private static HttpConnection instance = new HttpConnection();

    private HttpConnection() {

    }

    /**
     * 获取实例
     *
     * @return 共享实例
     */
    public static HttpConnection getInstance() {
        return instance;
    }

    /**
     * 拼接带参数的地址
     *
     * @param uri 地址
     * @param params 参数
     * @return 地址
     */
    public String getUri(String uri, OpenParameter... params) {
        try {
            return uri + "?" + encode(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * POST请求
     *
     * @param uri 地址
     * @param params 参数
     * @return 响应内容
     */
    public String doPost(String uri, OpenParameter... params) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(encode(params).getBytes("UTF-8"));
            out.close();
            // For status 400 and above, getInputStream would throw. Reading the error stream
            // instead returns an error body such as {"error":"invalid_grant"} to the caller.
            InputStream in = conn.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1;) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String encode(OpenParameter... params) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        for (OpenParameter param : params) {
            if (query.length() > 0) {
                query.append('&');
            }
            // Names are appended unencoded. A null value makes URLEncoder throw, so getUri and
            // doPost return null.
            query.append(param.getName()).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        return query.toString();
    }
}
