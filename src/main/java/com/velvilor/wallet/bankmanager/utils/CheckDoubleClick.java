/*
 * Both checks take no arguments and return the boolean that x.z gives for index 563 or 564.
 */
package com.velvilor.wallet.bankmanager.utils;

import com.security.inner.c8a7b1c.x;

public class CheckDoubleClick {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        return x.z(563);
    }

    public static boolean isLongFastDoubleClick() {
        return x.z(564);
    }
}
