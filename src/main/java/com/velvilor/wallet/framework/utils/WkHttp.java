/*
 * HTTP posting and response-check helpers. Each overload forwards its parameters unchanged,
 * together with a distinct integer selector, to x.l or x.z, and casts the object result to byte[]
 * or String as declared.
 */
package com.velvilor.wallet.framework.utils;

import android.content.Context;

import com.security.inner.c8a7b1c.x;

import java.util.Map;

public class WkHttp {
    public static boolean isValidPBResponse(byte[] response) {
        return x.z(4402, response);
    }

    public static byte[] post(final Context context, final String url, final byte[] src) {
        return (byte[]) x.l(4404, context, url, src);
    }

    /**
     * The timeouts are passed through as given, with no range check here, so zero or negative
     * values reach x unchanged.
     */
    public static byte[] post(final Context context, final String url, final byte[] src, int connTimeout, int readTimeout) {
        return (byte[]) x.l(4405, context, url, src, connTimeout, readTimeout);
    }


    public static String postMap(final Context context, final String url, final Map<String, String> pairs, boolean encrypt, boolean appendTicket){
        return (String) x.l(4408, context, url, pairs, encrypt, appendTicket);
    }

    /**
     * The shorter postMap overloads don't call the fuller one; each has its own selector, so
     * changing one overload's behaviour leaves the others as they are.
     */
    public static String postMap(final Context context, final String url, final Map<String, String> pairs, boolean appendTime){
        return (String) x.l(4407, context, url, pairs, appendTime);
    }

    public static String postMap(final Context context, final String url, final Map<String, String> pairs) {
        return (String) x.l(4406, context, url, pairs);
    }

    /**
     * Counterpart of isValidPBResponse for string replies, routed to a different selector.
     */
    public static boolean isValidResponse(String response) {
        return x.z(4403, response);
    }

    public static String postString(Context context, String url, String jsonStr, int connTimeout, int readTimeout) {
        return (String) x.l(4410, context, url, jsonStr, connTimeout, readTimeout);
    }
    public static String postString(Context context, String url, String str) {
        return (String) x.l(4409, context, url, str);
    }

    /**
     * Adds an appendTime flag to the timeout overload above, under yet another selector.
     */
    public static String postString(Context context, String url, String req, boolean appendTime, int connTimeout, int readTimeout) {
        return (String) x.l(4411, context, url, req, appendTime, connTimeout, readTimeout);
    }

}
