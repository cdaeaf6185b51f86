/*
 * Tells whether the calling thread runs the main looper.
 */
package com.velvilor.core.util;

import android.os.Looper;

public final class SPAsyncUtil {
    private SPAsyncUtil() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
