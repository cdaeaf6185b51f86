package com.velvilor.wallet.framework.utils;

import android.content.Context;

import com.security.inner.c8a7b1c.x;

public class ViewUtils {

    /**
     * get status bar's height
     * 
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        return x.i(4346, context);
    }
}
