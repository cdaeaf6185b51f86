/*
 * Runnable that holds a QRCodeView and a PayCodeShowResp in final fields set at construction;
 * run() passes the runnable itself to x.v with selector 6047.
 */
package com.velvilor.wallet.home.code.view;

import com.velvilor.wallet.home.code.bean.PayCodeShowResp;
import com.security.inner.c8a7b1c.x;

class PayCodeShowRunnable implements Runnable {

    final QRCodeView outer;
    final PayCodeShowResp response;

    PayCodeShowRunnable(QRCodeView qrCodeView, PayCodeShowResp payCodeShowResp) {
        this.outer = qrCodeView;
        this.response = payCodeShowResp;
    }

    @Override
    public void run() {
        x.v(6047, this);
    }
}
