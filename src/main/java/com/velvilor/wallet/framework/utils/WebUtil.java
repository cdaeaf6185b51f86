/*
 * WebView helpers whose bodies only forward their arguments to x, each with its own integer
 * selector: x.v for the void methods, x.z for the boolean ones, and x.l for the rest, cast to the
 * declared type.
 */
package com.velvilor.wallet.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.security.inner.c8a7b1c.x;

import java.util.HashMap;

public class WebUtil {
    public static void webSetting(WebView wv, Object oj, String url) {
        x.v(4383, wv, oj, url);
    }

    private static String userAgent(Context context) {
        return (String) x.l(4382, context);
    }

    public static boolean matcherUrl(String url) {
        return x.z(4377, url);
    }

    public static boolean shouldOverrideUrlLoading(WebView view, String url, String title) {
        return x.z(4380, view, url, title);
    }

    public static String getJSessionId(String cookieStr) {
        return (String) x.l(4376, cookieStr);
    }

    public static HashMap<String, String> parseParams(String url) {
        // The cast is unchecked because generic types are erased at runtime, so a map holding
        // other entry types fails only when an entry is read.
        return (HashMap<String, String>) x.l(4378, url);
    }

    private static void addHeader(WebView wv, String content, String url) {
        x.v(4374, wv, content, url);
    }

    public static void reload(WebView wv, String content, String url) {
        x.v(4379, wv, content, url);
    }

    public static void startWebActivity(Context context, String url) {
        x.v(4381, context, url);
    }

    public static WebView createWebView(Activity context, String content, String url) {
        // A ClassCastException is thrown here if x.l returns something that is not a WebView.
        return (WebView) x.l(4375, context, content, url);
    }

}
