package com.velvilor.wallet.framework.utils;

import com.velvilor.core.appertizers.SPLog;

/** The old widgets' log, written to the wallet's log. */
public final class WPLog {
    private WPLog() {
    }

    public static void e(String msg) {
        SPLog.e(msg);
    }
}
