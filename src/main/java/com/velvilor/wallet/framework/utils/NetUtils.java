/*
 * isNetworkAvailable returns the boolean that x.z gives for the context.
 */
package com.velvilor.wallet.framework.utils;

import android.content.Context;

import com.security.inner.c8a7b1c.x;

public class NetUtils {
    /**
     * The constructor is private, so code outside this class cannot create an instance.
     */
    private NetUtils() {
    }

    /**
     * 检查是否有网络连接
     */
    public static boolean isNetworkAvailable(Context context) {
        return x.z(4034, context);
    }
}
