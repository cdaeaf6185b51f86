/*
 * Non-instantiable holder for a Gson instance: the private constructor blocks construction, and
 * getGson casts its result to Gson.
 */
package com.velvilor.wallet.framework.okhttp.utils;

import com.google.gson.Gson;
import com.security.inner.c8a7b1c.x;

public class GsonUtil {
    private static final Gson gson = new Gson();

    private GsonUtil() {
    }
    public static Gson getGson() {
       return (Gson) x.l( 2554);
    }
}
