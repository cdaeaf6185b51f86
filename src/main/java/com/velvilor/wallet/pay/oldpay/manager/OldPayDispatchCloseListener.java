/*
 * A close listener for a PayConfirmDialog that remembers the SuperActivity it was built with.
 * onClose passes only this to x.v, so the activity field is the sole context the handler gets.
 */
package com.velvilor.wallet.pay.oldpay.manager;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.widget.PayConfirmDialog;
import com.security.inner.c8a7b1c.x;

final class OldPayDispatchCloseListener implements PayConfirmDialog.onCloseListener {
    /**
     * Final and set once; the activity stays referenced for as long as this listener is held.
     */
    final SuperActivity activity;

    OldPayDispatchCloseListener(SuperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        x.v(7222, this);
    }
}
