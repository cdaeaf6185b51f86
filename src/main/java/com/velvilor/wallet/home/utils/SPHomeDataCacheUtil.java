/*
 * Remembers, per module name, when that module's data was last saved and reports whether a day has
 * passed since. The time is kept as a decimal string in the global store under the module name
 * plus "lastTime".
 */
package com.velvilor.wallet.home.utils;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.velvilor.wallet.bizbase.store.SPStoreFactory;

public class SPHomeDataCacheUtil {

    private static String getKey(String moudleName) {
        return moudleName + "lastTime";
    }

    /**
     * 根据模块判断缓存是否过期
     * @param moudleName 模块名
     * @return 是否过期
     */
    public static boolean isDateExpire(String moudleName) {
        final long expireTime = DateUtils.DAY_IN_MILLIS * 1L;
        return isExpire(moudleName, expireTime);
    }

    private static boolean isExpire(String moudleName, long periodTime) {
        String timeKey = getKey(moudleName);
        String lastSaveTimestamp = SPStoreFactory.globalStore().get(timeKey);

        // No saved time, or one with a non-digit character such as a minus sign, counts as
        // expired.
        if (TextUtils.isEmpty(lastSaveTimestamp) || !TextUtils.isDigitsOnly(lastSaveTimestamp)) {
            return true;
        }

        long lastTime = Long.valueOf(lastSaveTimestamp);
        // Expired once the gap reaches periodTime. The gap is absolute, so a save time in the
        // future also counts once it is far enough away.
        return Math.abs(System.currentTimeMillis() - lastTime) < periodTime ? false : true;
    }

    /**
     *  保存缓存值
     * @param moudleName 模块名
     */
    public static void saveTime(String moudleName) {
        //保存时间到本地
        String timeKey = getKey(moudleName);
        long time = System.currentTimeMillis();
        String lastSaveTimestamp = String.valueOf(time);
        SPStoreFactory.globalStore().set(timeKey, lastSaveTimestamp);
    }
}
