/*
 * Item-click handler that keeps the coupon activity and adapter in final fields. Each click hands
 * itself, the parent, the view, the position and the row id to x.v under 6522.
 */
package com.velvilor.wallet.pay.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velvilor.wallet.pay.newpay.adapter.CouponAdapter;
import com.security.inner.c8a7b1c.x;

class CouponActivityItemClickListener implements AdapterView.OnItemClickListener {
    final CouponActivity activity;
    final CouponAdapter adapter;
    
    CouponActivityItemClickListener(CouponActivity activity, CouponAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        x.v(6522, this, parent, view, position, id);
    }
}
