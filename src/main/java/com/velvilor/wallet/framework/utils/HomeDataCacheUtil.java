/*
 * All five static methods forward their arguments to x under distinct numbers. The three checks
 * return x.z's boolean unchanged, and saveTime returns nothing.
 */
package com.velvilor.wallet.framework.utils;

import com.security.inner.c8a7b1c.x;

/**
 * @Description:用于首页数据持久化
 */
public class HomeDataCacheUtil {

    public static boolean canShowAdvert(String type) {
        return x.z(4021, type);
    }

    private static String getKey(String key) {
        return (String) x.l(4022, key);
    }

    public static boolean isDateExpire(String key) {
        return x.z(4023, key);
    }

    /**
     * expireAge is passed on as a long exactly as given, with no range check here.
     */
    public static boolean isExpire(String key, long expireAge) {
        return x.z(4024, key, expireAge);
    }

    public static void saveTime(String key) {
        x.v(4025, key);
    }
}
