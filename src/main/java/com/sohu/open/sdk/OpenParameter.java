/*
 * Holds one request parameter's name and raw value; HttpConnection URL-encodes only the value when
 * it builds a query.
 */
package com.sohu.open.sdk;

public class OpenParameter {

    private String name;

    private String value;

    public OpenParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /** @return 参数名 */
    public String getName() {
        return name;
    }

    /** @return 参数值 */
    public String getValue() {
        return value;
    }
}
