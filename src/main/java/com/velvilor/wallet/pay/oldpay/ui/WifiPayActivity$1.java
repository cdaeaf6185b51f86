/*
 * A Runnable that holds one WifiPayActivity and a cookie string, both fixed at construction, and
 * passes itself to x.v when run.
 */
package com.velvilor.wallet.pay.oldpay.ui;

import com.security.inner.c8a7b1c.x;

class WifiPayActivity$1 implements Runnable {
    final /* synthetic */ WifiPayActivity activity;
    final /* synthetic */ String val$cookie;

    WifiPayActivity$1(WifiPayActivity activity, String str) {
        this.activity = activity;
        this.val$cookie = str;
    }

    public void run() {
        x.v(7254, this);
    }
}
