/*
 * Positive-button callback for a WPAlertDialog that keeps its QRCodeTipsView in a final field; a
 * tap forwards this listener to x.v with selector 6028.
 */
package com.velvilor.wallet.home.code.view;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

/**
 * positive button listener for the dialog of QRCodeTipsView
 */
class TipsPositiveListener implements WPAlertDialog.onPositiveListener {

    final QRCodeTipsView outer;

    TipsPositiveListener(QRCodeTipsView qrCodeTipsView) {
        outer = qrCodeTipsView;
    }

    @Override
    public void onPositive() {
        x.v(6028, this);
    }
}
