/*
 * XML logging helpers: printXml forwards the tag, the text and the method name to x.v, and
 * formatXML forwards its input to x.l.
 */
package com.velvilor.wallet.framework.utils;

import com.security.inner.c8a7b1c.x;

public class XmlLog {

    public static void printXml(String tag, String xmlStr, String methodName) {
        x.v(4489, tag, xmlStr, methodName);
    }

    private static String formatXML(String inputXML) {
        return (String) x.l(4488, inputXML);
    }

}
