/*
 * Static login-event helpers that each hand their arguments, with a fixed id, to x. The class
 * keeps constant preference names and a static SharedPreferences slot that all callers share.
 */
package com.velvilor.wallet.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.security.inner.c8a7b1c.x;

public class CatLoginUtils {
    private static final String TABLE_NAME = "wifi_wallet";
    private static final String KEY_PAGE = "page";
    private static final String KEY_BUTTON = "button";
    private static final String KEY_ACTION = "action";
    /**
     * Static, so one value is shared by every call in the process, whichever Context was passed.
     */
    private static SharedPreferences sSharedPreferences;
    private static final String NULL = "null";


    public static void addLoginEvent(Context context, int errorCode, boolean login) {
        x.v(3921,context, errorCode, login);
    }

    public static void prepareLoginEvent(Context context, String page, String button) {
        x.v(3925,context, page, button);
    }

    private static SharedPreferences getsSharedPreferences(Context context) {
        return (SharedPreferences) x.l(3924,context);
    }

    private static String getString(String key, SharedPreferences sharedPreferences) {
        return (String) x.l(3923,key, sharedPreferences);
    }


    public static String defaultString(String str) {
        return (String) x.l(3922,str);
    }
}
