/*
 * Positive-button listener for a WPAlertDialog that holds the NewPayManager and a SuperActivity,
 * and hands itself to x.v when the button is pressed.
 */
package com.velvilor.wallet.pay.newpay.manager;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class NewPayManager$3 implements WPAlertDialog.onPositiveListener {
    final NewPayManager this$0;
    final SuperActivity val$activity;

    NewPayManager$3(NewPayManager newPayManager, SuperActivity superActivity) {
        this.this$0 = newPayManager;
        this.val$activity = superActivity;
    }

    public void onPositive() {
        x.v(7118, this);
    }
}
