/*
 * Static entry points that hand an Activity and an Intent, optionally with a request code, to x.v.
 * Each overload uses its own fixed index and passes its arguments unchanged.
 */
package com.velvilor.wallet.bizbase.helper;

import android.app.Activity;
import android.content.Intent;

import com.security.inner.e463f08.x;

public class SPAuthBridgeHelper {
    /**
     * 0x03ea is 1002 in decimal.
     */
    public final static int REQUEST_CODE_WIFI_LOGIN = 0x03ea;
    public static final String KEY_BIZ_TARGET_INTENT = "biz_target_intent";

    /**
     * 权限桥接逻辑
     *
     * @param activity
     * @param intent
     */
    public static void startActivityViaAuthBridge(Activity activity, Intent intent) {
        x.v(209, activity, intent);
    }

    public static void startActivityViaAuthBridge(Activity activity, Intent intent, int requestCode) {
        x.v(210, activity, intent, requestCode);
    }
}
