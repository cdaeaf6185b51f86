/*
 * A positive-button listener for a WPAlertDialog that keeps its SuperActivity. onPositive passes
 * only this to x.v, so that activity is the handler's context.
 */
package com.velvilor.wallet.pay.oldpay.manager;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

final class OldPayDispatchPositiveListener implements WPAlertDialog.onPositiveListener{
    final SuperActivity activity;

    OldPayDispatchPositiveListener(SuperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        x.v(7219, this);
    }
}
