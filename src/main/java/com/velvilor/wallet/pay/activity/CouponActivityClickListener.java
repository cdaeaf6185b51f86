/*
 * Click handler that keeps the coupon activity and adapter it was built with in final fields, and
 * forwards itself and the clicked view to x.v under 6523.
 */
package com.velvilor.wallet.pay.activity;

import android.view.View;

import com.velvilor.wallet.pay.newpay.adapter.CouponAdapter;
import com.security.inner.c8a7b1c.x;

class CouponActivityClickListener implements View.OnClickListener {
    final CouponActivity activity;
    final CouponAdapter adapter;
    
    CouponActivityClickListener(CouponActivity activity, CouponAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View view) {
        x.v(6523, this, view);
    }
}
