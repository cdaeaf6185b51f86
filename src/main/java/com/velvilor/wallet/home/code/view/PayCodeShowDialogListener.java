/*
 * Positive-button callback for a WPAlertDialog that keeps its PayCodeShowRunnable; onPositive
 * forwards this listener to x.v with selector 6046.
 */
package com.velvilor.wallet.home.code.view;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class PayCodeShowDialogListener implements WPAlertDialog.onPositiveListener {

    final PayCodeShowRunnable outer;

    PayCodeShowDialogListener(PayCodeShowRunnable payCodeShowRunnable) {
        this.outer = payCodeShowRunnable;
    }

    @Override
    public void onPositive() {
        x.v(6046, this);
    }
}
