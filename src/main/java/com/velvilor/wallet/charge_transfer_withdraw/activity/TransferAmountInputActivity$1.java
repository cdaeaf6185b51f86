/*
 * A WPAlertDialog positive-button listener created for one TransferAmountInputActivity. onPositive
 * passes the listener to x.v and does no other work here.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class TransferAmountInputActivity$1 implements WPAlertDialog.onPositiveListener {
    /**
     * This is the activity the listener was built for, fixed when the listener is constructed.
     */
    final /* synthetic */ TransferAmountInputActivity this$0;

    TransferAmountInputActivity$1(TransferAmountInputActivity transferAmountInputActivity) {
        this.this$0 = transferAmountInputActivity;
    }

    @Override
    public void onPositive() {
        x.v(687, this);
    }
}
