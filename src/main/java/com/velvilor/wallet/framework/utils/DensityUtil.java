/*
 * Static helpers that take a Context and a float and return an int, each through x with its own
 * id.
 */
package com.velvilor.wallet.framework.utils;

import android.content.Context;

import com.security.inner.c8a7b1c.x;

public class DensityUtil {
    public static int dp2px(Context context, float dpValue) {
        return x.i(3984,context,dpValue);
    }

    public static int px2sp(Context context, float pxValue) {
        return x.i(3985,context,pxValue);
    }
}
