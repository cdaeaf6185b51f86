/*
 * Two static lookups: one takes no arguments, and the other takes a Context and returns a raw Map.
 */
package com.velvilor.wallet.framework.utils;

import android.content.Context;

import com.security.inner.c8a7b1c.x;

import java.util.Map;

public class GetSystemInfoUtil {
    public static String getSystemModel() {
        return (String) x.l(4006);
    }

    public static Map getIMEII(Context mContext) {
        return (Map) x.l(4005,mContext);
    }
}
