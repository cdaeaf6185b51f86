/*
 * Holds one static helper that hands a message and its varargs on with a fixed index.
 */
package com.velvilor.wallet.framework.okhttp.utils;

import com.security.inner.c8a7b1c.x;

public class Exceptions {
    public static void illegalArgument(String msg, Object... params) {
        x.v(2553, msg, params);
    }
}
