/*
 * Runnable that pairs a QRCodeView with a BatchPayCodeInfo in final fields; run() hands the
 * runnable itself to x.v with selector 6044, so both fields are reachable there.
 */
package com.velvilor.wallet.home.code.view;

import com.velvilor.wallet.home.code.bean.BatchPayCodeInfo;
import com.security.inner.c8a7b1c.x;

class BatchCodeRunnable implements Runnable {

    final QRCodeView outer;
    final BatchPayCodeInfo info;

    BatchCodeRunnable(QRCodeView qrCodeView, BatchPayCodeInfo batchPayCodeInfo) {
        this.outer = qrCodeView;
        this.info = batchPayCodeInfo;
    }

    @Override
    public void run() {
        x.v(6044, this);
    }
}
