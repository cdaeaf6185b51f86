/*
 * Runnable bound to an enclosing QRCodeActivity$1 and to a Bitmap fixed at construction; run
 * passes itself, and so both, to x.v under 5554.
 */
package com.velvilor.wallet.home.code.activity;

import android.graphics.Bitmap;

import com.security.inner.c8a7b1c.x;

class QRCodeActivity$1$1 implements Runnable {
    final QRCodeActivity$1 this$1;
    final Bitmap val$qrBitmap;

    QRCodeActivity$1$1(final QRCodeActivity$1 outerRunnable, final Bitmap qrBitmap) {
        this.this$1 = outerRunnable;
        this.val$qrBitmap = qrBitmap;
    }

    @Override
    public void run() {
        x.v(5554, this);
    }
}
