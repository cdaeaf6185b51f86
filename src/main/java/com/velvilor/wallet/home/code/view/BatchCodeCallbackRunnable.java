/*
 * Runnable that keeps a QRCodeView and a BatchPayCodeInfo in final fields set by its constructor;
 * run() passes the runnable itself to x.v with selector 6049.
 */
package com.velvilor.wallet.home.code.view;

import com.velvilor.wallet.home.code.bean.BatchPayCodeInfo;
import com.security.inner.c8a7b1c.x;

class BatchCodeCallbackRunnable implements Runnable {

    final QRCodeView outer;
    final BatchPayCodeInfo response;

    BatchCodeCallbackRunnable(QRCodeView qrCodeView, BatchPayCodeInfo batchPayCodeInfo) {
        this.outer = qrCodeView;
        this.response = batchPayCodeInfo;
    }

    @Override
    public void run() {
        x.v(6049, this);
    }
}
