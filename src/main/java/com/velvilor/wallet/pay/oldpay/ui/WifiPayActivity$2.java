/*
 * This Runnable has the same shape as WifiPayActivity$1, holding the activity and a cookie, but
 * its run uses a different integer for x.v.
 */
package com.velvilor.wallet.pay.oldpay.ui;

import com.security.inner.c8a7b1c.x;

class WifiPayActivity$2 implements Runnable {
    final /* synthetic */ WifiPayActivity activity;
    final /* synthetic */ String val$cookie;

    WifiPayActivity$2(WifiPayActivity activity, String str) {
        this.activity = activity;
        this.val$cookie = str;
    }

    public void run() {
        x.v(7255, this);
    }
}
