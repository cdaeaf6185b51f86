/*
 * Click listener bound to a MoneyFailActivity. It keeps the activity in a final field and, on each
 * click, passes itself and the clicked view to x.v.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import android.view.View;

import com.security.inner.c8a7b1c.x;

class MoneyFailActivity$1 implements View.OnClickListener {
    final MoneyFailActivity this$0;

     MoneyFailActivity$1(MoneyFailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        x.v(648, this,v);
    }
}
