/*
 * Scroll listener created with a MoneySuccessActivity$4 runnable, which it keeps in this$1. On
 * each scroll change it forwards the new offsets (l, t), the old offsets (oldl, oldt) and the
 * scroll view to x.v.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import com.velvilor.wallet.framework.widget.ObservableScrollView;
import com.velvilor.wallet.framework.widget.ScrollViewListener;
import com.security.inner.c8a7b1c.x;

class MoneySuccessActivity$4$1 implements ScrollViewListener {
    final MoneySuccessActivity$4 this$1;

     MoneySuccessActivity$4$1(MoneySuccessActivity$4 runnable) {
        this.this$1 = runnable;
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
        x.v(658, this, scrollView,l,t,oldl,oldt);
    }
}
