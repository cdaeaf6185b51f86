/*
 * Runnable bound to a MoneySuccessActivity whose run passes only itself to x.v.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import com.security.inner.c8a7b1c.x;

class MoneySuccessActivity$4 implements Runnable {
    final MoneySuccessActivity this$0;

     MoneySuccessActivity$4(MoneySuccessActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void run() {
        x.v(659, this);
    }
}
