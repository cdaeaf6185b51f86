/*
 * A second positive-button listener bound to a WifiPayActivity, which differs from
 * WifiPayActivity$3 only in the integer it passes to x.v.
 */
package com.velvilor.wallet.pay.oldpay.ui;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class WifiPayActivity$4 implements WPAlertDialog.onPositiveListener {
    final /* synthetic */ WifiPayActivity activity;

    WifiPayActivity$4(WifiPayActivity activity) {
        this.activity = activity;
    }

    public void onPositive() {
        x.v(7257, this);
    }
}
