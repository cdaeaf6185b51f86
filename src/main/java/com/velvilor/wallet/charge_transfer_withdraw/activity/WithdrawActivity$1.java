/*
 * A WPAlertDialog positive-button listener for WithdrawActivity that stores the UnifyDispose it
 * was created with beside the activity. onPositive passes the listener, holding both, to x.v.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import com.velvilor.wallet.common.event.UnifyDispose;
import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class WithdrawActivity$1 implements WPAlertDialog.onPositiveListener {
    final /* synthetic */ WithdrawActivity this$0;
    final /* synthetic */ UnifyDispose val$unifyDispose;

    WithdrawActivity$1(WithdrawActivity withdrawActivity, UnifyDispose unifyDispose) {
        this.this$0 = withdrawActivity;
        this.val$unifyDispose = unifyDispose;
    }

    @Override
    public void onPositive() {
        x.v(726, this);
    }
}
