/*
 * Saves the current wallet user as JSON in the global store under one key, reads it back, and
 * removes it. It also decides whether a saved login can still be used. If a stored entry fails to
 * parse, it is wiped, so the bad data is not read again.
 */
package com.velvilor.wallet.auth;

import android.text.TextUtils;

import com.velvilor.core.appertizers.SPAssert;
import com.velvilor.core.util.SPJsonUtil;
import com.velvilor.wallet.bizbase.store.SPStoreFactory;

public class SPAuthServiceHelper {
    /**
     * 保存钱包登录信息时使用的key值
     */
    final static String KEY_CURRENT_USER = "KEY_CURRENT_USER";
    /**
     * 第三方回传token有效时间
     */
    private static final long Validity_Third_Token = 10 * 24 * 60 * 60 * 1000L;

    /**
     * 保存钱包用户信息
     */
    static void saveUserInfo(SPUserInfo userInfo) {
        if (userInfo != null) {
            String userJson = SPJsonUtil.toJson(userInfo);
            SPStoreFactory.globalStore().set(KEY_CURRENT_USER, userJson);
        }
    }

    /**
     * 获取到本地保存的钱包用户信息
     */
    static SPUserInfo getSavedUserInfo() {
        SPUserInfo savedUserInfo = null;
        String userJson = SPStoreFactory.globalStore().get(KEY_CURRENT_USER);
        if (!TextUtils.isEmpty(userJson)) {
            try {
                savedUserInfo = SPJsonUtil.fromJson(userJson, SPUserInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
                // The unreadable entry is removed before the assertion, so later reads find
                // nothing and return null instead of failing again.
                clearCurrentUserInfo();
                SPAssert.assertTrue(e.getLocalizedMessage(), false);
            }
        }
        return savedUserInfo;
    }

    /**
     * 清空本地用户信息
     */
    static void clearCurrentUserInfo() {
        SPStoreFactory.globalStore().remove(KEY_CURRENT_USER);
    }

    /**
     * 判断本地保存的第三方token是否失效
     */
    static boolean isWalletTokenValid(SPUserInfo userInfo) {
        // Four conditions must all hold: outToken, uhid and thirdToken are non-empty, and the age
        // is under ten days. For example, a timestamp taken 11 days ago gives an age of
        // 950,400,000 ms, which is not below 864,000,000, so the login is rejected.
        return userInfo != null
                && !TextUtils.isEmpty(userInfo.getOutToken())
                && !TextUtils.isEmpty(userInfo.getUhid())
                && !TextUtils.isEmpty(userInfo.getThirdToken())
                && System.currentTimeMillis() - userInfo.getTokenTimestamp() < Validity_Third_Token;
    }


}
