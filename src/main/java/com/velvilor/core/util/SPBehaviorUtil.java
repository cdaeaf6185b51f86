package com.velvilor.core.util;

import android.os.SystemClock;

public final class SPBehaviorUtil {
    private static final long FAST_CLICK_INTERVAL = 500L;
    private static long sLastClickTime;

    private SPBehaviorUtil() {
    }

    /**
     * True for a tap less than half a second after the last one counted.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime != 0 && now - sLastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
