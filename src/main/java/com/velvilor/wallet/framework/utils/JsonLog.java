/*
 * printJson forwards the tag, message and head string to x unchanged.
 */
package com.velvilor.wallet.framework.utils;

import com.security.inner.c8a7b1c.x;

/**
 * 方便查看超长json格式的log日志
 */

public class JsonLog {
    public static void printJson(String TAG, String msg, String headString) {
        x.v(4028, TAG, msg, headString);
    }
}
