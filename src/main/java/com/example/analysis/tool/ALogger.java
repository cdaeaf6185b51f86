package com.example.analysis.tool;

import android.util.Log;

/**
 * The analysis tools' log (tag "ALogger").
 */
public final class ALogger {
    private static final String TAG = "ALogger";
    private static boolean sEnabled = true;

    private ALogger() {
    }

    /** Turns the analysis log on or off (the tag names who asked). */
    public static void init(String tag, boolean enable) {
        sEnabled = enable;
    }

    public static void d(String format, Object... args) {
        if (sEnabled) Log.d(TAG, args.length == 0 ? String.valueOf(format) : String.format(format, args));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
