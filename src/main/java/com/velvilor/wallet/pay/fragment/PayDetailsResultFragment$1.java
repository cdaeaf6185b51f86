/*
 * Click listener bound to one PayDetailsResultFragment through this$0; onClick passes the listener
 * and the clicked view to x.v.
 */
package com.velvilor.wallet.pay.fragment;

import android.view.View;

import com.security.inner.c8a7b1c.x;

 class PayDetailsResultFragment$1 implements View.OnClickListener {
    final /* synthetic */ PayDetailsResultFragment this$0;

    PayDetailsResultFragment$1(PayDetailsResultFragment payDetailsResultFragment) {
        this.this$0 = payDetailsResultFragment;
    }

    public void onClick(View v) {
        x.v(6887, this, v);
    }
}
