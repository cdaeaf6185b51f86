/*
 * Forwards a context and package name, with the number 6491, to x.z and returns its boolean.
 */
package com.velvilor.wallet.hybrid.util;

import android.content.Context;

import com.security.inner.c8a7b1c.x;

public class CheckApkUtil {
    
    public static boolean isAppInstalled(Context context, String packageName) {
        return x.z(6491, context, packageName);
    }
}
