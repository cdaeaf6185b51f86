/*
 * Positive-button callback for a WPAlertDialog that holds the BatchCodeCallbackRunnable it was
 * made for; a tap forwards this listener to x.v with selector 6048.
 */
package com.velvilor.wallet.home.code.view;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class BatchCodeDialogListener implements WPAlertDialog.onPositiveListener {

    final BatchCodeCallbackRunnable outer;

    BatchCodeDialogListener(BatchCodeCallbackRunnable batchCodeCallbackRunnable) {
        this.outer = batchCodeCallbackRunnable;
    }

    @Override
    public void onPositive() {
        x.v(6048, this);
    }
}
