/*
 * Static facade in which every method forwards its arguments, along with a fixed integer unique to
 * that method, to x and returns the answer, cast to String where the signature needs it. The class
 * keeps no state, so calls need no order.
 */
package com.velvilor.wallet.framework.utils;

import com.security.inner.c8a7b1c.x;

public class SystemProperties {
    public static String get(String key) {
        // The cast throws ClassCastException if x.l hands back something other than a String,
        // while null passes through unchanged.
        return (String) x.l(4238, key);
    }

    public static String get(String key, String def) {
        return (String) x.l(4239, key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return x.z(4240, key, def);
    }

    public static int getInt(String key, int def) {
        return x.i(4241, key, def);
    }

    public static long getLong(String key, long def) {
        return x.j(4242, key, def);
    }

    public static Object invokeMethod(Object obj, String methodName, Object... args) {
        // The varargs arrive as one array, so a call with no trailing arguments sends an empty
        // array, not null.
        return x.l(4243, obj, methodName, args);
    }

    public static Object invokeStaticMethod(String className, String methodName, Object... args) {
        return x.l(4244, className, methodName, args);
    }

    public static void set(String key, String val) {
        x.v(4245, key, val);
    }
}
