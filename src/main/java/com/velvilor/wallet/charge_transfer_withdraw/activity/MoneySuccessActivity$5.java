/*
 * Click listener bound to a MoneySuccessActivity. On each click it passes itself and the view to
 * x.v at index 660.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import android.view.View;

import com.security.inner.c8a7b1c.x;

class MoneySuccessActivity$5 implements View.OnClickListener {
    final MoneySuccessActivity this$0;

     MoneySuccessActivity$5(MoneySuccessActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        x.v(660, this,v);

    }
}
