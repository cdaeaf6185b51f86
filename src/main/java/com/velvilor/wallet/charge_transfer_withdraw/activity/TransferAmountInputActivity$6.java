package com.velvilor.wallet.charge_transfer_withdraw.activity;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

/**
 * Another WPAlertDialog positive-button listener for TransferAmountInputActivity. It differs from
 * TransferAmountInputActivity$1 only in the number it passes with itself to x.v.
 */
class TransferAmountInputActivity$6 implements WPAlertDialog.onPositiveListener {
    final /* synthetic */ TransferAmountInputActivity this$0;

    TransferAmountInputActivity$6(TransferAmountInputActivity transferAmountInputActivity) {
        this.this$0 = transferAmountInputActivity;
    }

    @Override
    public void onPositive() {
        x.v(695, this);
    }
}
