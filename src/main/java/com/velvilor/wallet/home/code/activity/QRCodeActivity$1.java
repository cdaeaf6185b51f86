/*
 * Runnable bound to one QRCodeActivity through this$0; run passes itself to x.v under 5555.
 */
package com.velvilor.wallet.home.code.activity;

import com.security.inner.c8a7b1c.x;

class QRCodeActivity$1 implements Runnable {
    final QRCodeActivity this$0;

    QRCodeActivity$1(final QRCodeActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void run() {
        x.v(5555, this);
    }
}
