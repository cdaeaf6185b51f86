/*
 * Five argument-free boolean checks, each returning whatever x.z gives for its own fixed index
 * from 231 to 235. The class keeps no state of its own.
 */
package com.velvilor.wallet.bizbase.helper;

import com.security.inner.e463f08.x;

public final class SPHostAppHelper {
    public static boolean isWiFiMaster() {
        return x.z(235);
    }

    public static boolean isWiFiFast() {
        return x.z(234);
    }

    public static boolean isLxOrZx() {
        return x.z(233);
    }

    public static boolean isLX() {
        return x.z(232);
    }

    public static boolean isDemoApp() {
        return x.z(231);
    }
}
