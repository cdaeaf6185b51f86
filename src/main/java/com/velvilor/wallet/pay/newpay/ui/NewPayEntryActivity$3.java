/*
 * Positive-button listener for a WPAlertDialog, bound to a NewPayEntryActivity. Pressing the
 * button passes this listener, which holds the activity, to x.v.
 */
package com.velvilor.wallet.pay.newpay.ui;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class NewPayEntryActivity$3 implements WPAlertDialog.onPositiveListener {
    final NewPayEntryActivity this$0;

    NewPayEntryActivity$3(NewPayEntryActivity newPayEntryActivity) {
        this.this$0 = newPayEntryActivity;
    }

    @Override // com.velvilor.wallet.framework.widget.WPAlertDialog.onPositiveListener
    public void onPositive() {
        x.v(7143, this);
    }
}
