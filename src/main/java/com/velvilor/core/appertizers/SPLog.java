/*
 * Every caller shares two static settings, the on/off switch and the output tag, and each public
 * method funnels into log(). Lines are written only while enabled. A call to config affects every
 * line logged after it.
 */
package com.velvilor.core.appertizers;

import android.util.Log;

/**
 * The wallet's log: off until config(true, tag) enables it; every line then goes out under the
 * configured tag, prefixed with the caller's own tag when one is given.
 */
public final class SPLog {
    private static boolean sEnabled;
    private static String sTag = "WALLET";

    private SPLog() {
    }

    public static void config(boolean isEnable, String tag) {
        sEnabled = isEnable;
        // A null tag keeps the current tag, "WALLET" by default, so config(true, null) only
        // switches logging on.
        if (tag != null) {
            sTag = tag;
        }
    }

    public static void v(String msg) { log(Log.VERBOSE, null, msg); }
    public static void v(String tag, String msg) { log(Log.VERBOSE, tag, msg); }
    public static void d(String msg) { log(Log.DEBUG, null, msg); }
    public static void d(String tag, String msg) { log(Log.DEBUG, tag, msg); }
    /**
     * The message is formatted before the enabled check, so the String.format cost is paid even
     * while logging is off.
     */
    public static void d(String tag, String format, Object... args) { log(Log.DEBUG, tag, String.format(format, args)); }
    public static void i(String msg) { log(Log.INFO, null, msg); }
    public static void i(String tag, String msg) { log(Log.INFO, tag, msg); }
    public static void w(String msg) { log(Log.WARN, null, msg); }
    public static void w(String tag, String msg) { log(Log.WARN, tag, msg); }
    /**
     * The warning text is the throwable's full stack trace rather than its message.
     */
    public static void w(String tag, Throwable e) { log(Log.WARN, tag, Log.getStackTraceString(e)); }
    public static void e(String msg) { log(Log.ERROR, null, msg); }
    public static void e(String tag, String msg) { log(Log.ERROR, tag, msg); }

    private static void log(int priority, String tag, String msg) {
        if (sEnabled) {
            // With configured tag "WALLET", d("NET", "ok") prints "[NET] ok" under "WALLET". A
            // null message prints as "null" on either path.
            Log.println(priority, sTag, tag == null ? String.valueOf(msg) : "[" + tag + "] " + msg);
        }
    }
}
