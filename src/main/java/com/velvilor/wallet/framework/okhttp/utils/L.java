/*
 * Static log helper whose one method, e, hands a single message string on with a fixed index.
 */
package com.velvilor.wallet.framework.okhttp.utils;

import com.security.inner.c8a7b1c.x;

public class L {

    /***自定义日志输出开关*/
    private static boolean debug;

    public static void e(String s) {
        x.v(2562, s);
    }
}
