/*
 * A second click listener type for PayDetailsResultFragment, distinct from
 * PayDetailsResultFragment$1; onClick forwards the listener and the clicked view to x.v.
 */
package com.velvilor.wallet.pay.fragment;

import android.view.View;

import com.security.inner.c8a7b1c.x;

 class PayDetailsResultFragment$2 implements View.OnClickListener {
    final /* synthetic */ PayDetailsResultFragment this$0;

    PayDetailsResultFragment$2(PayDetailsResultFragment payDetailsResultFragment) {
        this.this$0 = payDetailsResultFragment;
    }

    public void onClick(View v) {
        x.v(6888, this, v);
    }
}
