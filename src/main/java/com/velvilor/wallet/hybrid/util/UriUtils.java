/*
 * Groups static helpers for URL strings, JSON text and Bundles. Each passes its arguments with its
 * own number to x.l, or to x.z for the private boolean check, and casts the returned value.
 */
package com.velvilor.wallet.hybrid.util;

import android.os.Bundle;

import com.security.inner.c8a7b1c.x;

public class UriUtils {
    
    public static Bundle addParams2Bundle(Bundle oldBundle, String json) {
        return (Bundle) x.l(6502, oldBundle, json);
    }
    
    private static boolean isJsonString(String json) {
        return x.z(6505, json);
    }
    
    public static String getParams(String url) {
        return (String) x.l(6503, url);
    }
    
    public static String getUrl(String url) {
        return (String) x.l(6504, url);
    }
      
    public static String makeHttpUri(String base, String param) {
        return (String) x.l(6506, base, param);
    }
}
