/*
 * Pay listener for OrderConfirmDialog that records the activity and the isFreeSecret flag, then on
 * onPay passes itself, carrying both, to x.v.
 */
package com.velvilor.wallet.pay.newpay.ui;

import com.velvilor.wallet.framework.widget.OrderConfirmDialog;
import com.security.inner.c8a7b1c.x;

class NewPayEntryActivity$6 implements OrderConfirmDialog.onPayListener {
    final NewPayEntryActivity this$0;
    final boolean val$isFreeSecret;

    NewPayEntryActivity$6(NewPayEntryActivity newPayEntryActivity, boolean z) {
        this.this$0 = newPayEntryActivity;
        this.val$isFreeSecret = z;
    }

    @Override // com.velvilor.wallet.framework.widget.OrderConfirmDialog.onPayListener
    public void onPay() {
        x.v(7146, this);
    }
}
