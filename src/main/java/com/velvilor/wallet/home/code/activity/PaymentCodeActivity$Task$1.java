/*
 * Runnable bound to one PaymentCodeActivity.Task through this$1; run passes itself to x.v under
 * 5503.
 */
package com.velvilor.wallet.home.code.activity;

import com.security.inner.c8a7b1c.x;

class PaymentCodeActivity$Task$1 implements Runnable {
    final PaymentCodeActivity.Task this$1;

    PaymentCodeActivity$Task$1(final PaymentCodeActivity.Task task) {
        this.this$1 = task;
    }

    @Override
    public void run() {
        x.v(5503, this);
    }
}
