/*
 * A positive-button listener for a WPAlertDialog, bound to one WifiPayActivity, whose onPositive
 * hands itself to x.v.
 */
package com.velvilor.wallet.pay.oldpay.ui;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class WifiPayActivity$3 implements WPAlertDialog.onPositiveListener {
    final /* synthetic */ WifiPayActivity activity;

    WifiPayActivity$3(WifiPayActivity activity) {
        this.activity = activity;
    }

    public void onPositive() {
        x.v(7256, this);
    }
}
