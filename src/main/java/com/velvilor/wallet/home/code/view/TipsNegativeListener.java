/*
 * Negative-button callback for a WPAlertDialog that keeps the QRCodeTipsView it belongs to; a tap
 * forwards this listener to x.v with selector 6029.
 */
package com.velvilor.wallet.home.code.view;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

/**
 * negative button listener for the dialog of QRCodeTipsView
 */
class TipsNegativeListener implements WPAlertDialog.onNegativeListener {

    final QRCodeTipsView outer;

    TipsNegativeListener(QRCodeTipsView qrCodeTipsView) {
        outer = qrCodeTipsView;
    }

    @Override
    public void onNegative() {
        x.v(6029, this);
    }
}
