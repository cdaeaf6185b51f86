/*
 * Click listener tied to one NotRealNameFragment, whose onClick passes itself and the clicked view
 * to x.v.
 */
package com.velvilor.wallet.pay.fragment;

import android.view.View;

import com.security.inner.c8a7b1c.x;

 class NotRealNameFragment$1 implements View.OnClickListener {
    /**
     * Set once in the constructor, so the listener can reach its fragment; it also keeps that
     * fragment reachable for as long as the listener is held.
     */
    final /* synthetic */ NotRealNameFragment this$0;

    NotRealNameFragment$1(NotRealNameFragment notRealNameFragment) {
        this.this$0 = notRealNameFragment;
    }

    public void onClick(View v) {
        x.v(6881, this, v);
    }
}
