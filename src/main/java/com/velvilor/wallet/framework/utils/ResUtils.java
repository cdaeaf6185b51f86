/*
 * Static resource lookups forward names or ids to x under distinct numbers. Methods that take a
 * name return an int id or color, while those that take an id return the Drawable, String, string
 * array or color. init passes a Context to x.
 */
package com.velvilor.wallet.framework.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.security.inner.c8a7b1c.x;

public class ResUtils {
    /**
     * Static, so one Context is shared by every caller.
     */
    private static Context mContext;

    public static void init(Context context) {
      x.v(4129,context);
    }

    public static int getId(String name) {
        return x.i(4122, name);
    }

    /**
     * getDrawable and getString are overloaded: a String argument gives back an int, and an int
     * argument gives back the resource itself.
     */
    public static int getDrawable(String name) {
        return x.i(4120, name);
    }

    public static Drawable getDrawable(int resId) {
        return (Drawable)x.l(4121, resId);

    }

    public static int getString(String name) {
        return x.i(4125, name);
    }

    /**
     * formatArgs is varargs, so a call with only resId picks the one-argument overload below
     * instead.
     */
    public static String getString(int resId, Object... formatArgs) {
        return (String)x.l(4127, resId, formatArgs);

    }

    public static String getString(int resId) {
        return (String)x.l(4126, resId);

    }

    public static String[] getStringArray(int id) {
        return (String[])x.l(4128, id);

    }

    public static int getColor(int id) {
        return x.i(4118, id);
    }

    public static int getColor(String name) {
        return x.i(4119, name);
    }

    private static String getPackageName() {
        return (String)x.l(4124);

    }

    private static int getIdentifier(String name, String defType) {
        return x.i(4123, name, defType);

    }
}
