/*
 * Negative-button listener for a WPAlertDialog, bound to a NewPayEntryActivity. Pressing the
 * button passes this listener, which holds the activity, to x.v.
 */
package com.velvilor.wallet.pay.newpay.ui;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class NewPayEntryActivity$4 implements WPAlertDialog.onNegativeListener {
    final NewPayEntryActivity this$0;

    NewPayEntryActivity$4(NewPayEntryActivity newPayEntryActivity) {
        this.this$0 = newPayEntryActivity;
    }

    @Override // com.velvilor.wallet.framework.widget.WPAlertDialog.onNegativeListener
    public void onNegative() {
        x.v(7144, this);
    }
}
