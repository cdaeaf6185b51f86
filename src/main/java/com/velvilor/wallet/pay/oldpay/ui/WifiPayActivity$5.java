/*
 * A negative-button listener for a WPAlertDialog, bound to one WifiPayActivity, whose onNegative
 * hands itself to x.v.
 */
package com.velvilor.wallet.pay.oldpay.ui;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class WifiPayActivity$5 implements WPAlertDialog.onNegativeListener {
    final /* synthetic */ WifiPayActivity activity;

    WifiPayActivity$5(WifiPayActivity activity) {
        this.activity = activity;
    }

    public void onNegative() {
        x.v(7258, this);
    }
}
