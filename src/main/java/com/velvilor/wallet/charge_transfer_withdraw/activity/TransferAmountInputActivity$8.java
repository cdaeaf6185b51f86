package com.velvilor.wallet.charge_transfer_withdraw.activity;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

/**
 * A third positive-button listener for TransferAmountInputActivity. Its onPositive passes only the
 * listener to x.v, with a number distinct from TransferAmountInputActivity$1 and $6.
 */
class TransferAmountInputActivity$8 implements WPAlertDialog.onPositiveListener {
    final /* synthetic */ TransferAmountInputActivity this$0;

    TransferAmountInputActivity$8(TransferAmountInputActivity transferAmountInputActivity) {
        this.this$0 = transferAmountInputActivity;
    }

    @Override
    public void onPositive() {
        x.v(698, this);
    }
}
