/*
 * Parses an XML string into its root element, with entity expansion and external entities and DTDs
 * switched off. Any failure, such as malformed input, is printed and reported to the caller as
 * null.
 */
package com.sohu.open.sdk.utils;

import java.io.StringReader;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public abstract class XMLDecoder {

    private XMLDecoder() {

    }

    /**
     * xml解码
     *
     * @param xml
     *            xml
     * @return 根节点
     */
    public static Element decode(String xml) {
        try {
            StringReader reader = new StringReader(xml);
            // The false argument turns DTD validation off.
            SAXBuilder builder = new SAXBuilder(false);
            // 不加载外部实体和外部DTD
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            builder.setExpandEntities(false);
            Document doc = builder.build(reader);
            return doc.getRootElement();
        } catch (Exception e) {
        	e.printStackTrace();
        }
        // Only reached after an exception, so callers must check for null.
        return null;
    }
}
