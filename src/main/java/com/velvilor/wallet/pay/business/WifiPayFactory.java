/*
 * Static factory for WifiPayApi; both overloads pass their arguments to x.l and cast the result,
 * the second adding a boolean.
 */
package com.velvilor.wallet.pay.business;

import android.content.Context;

import com.security.inner.c8a7b1c.x;

public class WifiPayFactory {
    public static WifiPayApi createWifiPayAPI(Context context) {
        return (WifiPayApi) x.l(6828, context);
    }

    public static WifiPayApi createWifiPayAPI(Context context, boolean bContext) {
        return (WifiPayApi) x.l(6829, context, bContext);
    }
}
