/*
 * Static helpers that each take a Context, plus a float for four of them, and return the int that
 * x.i gives for a fixed number and those arguments.
 */
package com.velvilor.wallet.common.walletsdk_common.utils;

import android.content.Context;

import com.security.inner.c8a7b1c.x;

public class DisplayUtil {
    public static int dip2px(Context context, float dpValue) {
        return x.i(1400, context, dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        return x.i(1403, context, pxValue);
    }

    public static int px2sp(Context context, float pxValue) {
        return x.i(1404, context, pxValue);
    }

    public static int sp2px(Context context, float spValue) {
        return x.i(1405, context, spValue);
    }

    /**
     * The two screen helpers take only the Context and pass no float to x.i.
     */
    public static int getScreenWidth(Context context) {
        return x.i(1402, context);
    }

    public static int getScreenHeight(Context context) {
        return x.i(1401, context);
    }
}
