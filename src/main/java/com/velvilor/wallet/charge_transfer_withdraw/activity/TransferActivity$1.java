/*
 * Positive-button listener for a WPAlertDialog that keeps a TransferActivity and a UnifyDispose in
 * final fields. When pressed, it passes only itself to x.v at index 681, so both values can be
 * reached only through those fields.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import com.velvilor.wallet.common.event.UnifyDispose;
import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class TransferActivity$1 implements WPAlertDialog.onPositiveListener {
    final UnifyDispose val$unifyDispose;

    final TransferActivity this$0;

     TransferActivity$1(TransferActivity activity,UnifyDispose unifyDispose) {
        // Both fields are set here before the listener can be handed to a dialog.
        this.this$0 = activity;
        this.val$unifyDispose = unifyDispose;
    }

    @Override
    public void onPositive() {
        x.v(681, this);

    }
}
