/*
 * Implements WPAlertDialog.onPositiveListener, holding the coupon activity in a final field;
 * onPositive passes only itself to x.v under 6524.
 */
package com.velvilor.wallet.pay.activity;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class CouponActivityPositiveListener implements WPAlertDialog.onPositiveListener {
    final CouponActivity activity;
    
    CouponActivityPositiveListener(CouponActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPositive() {
        x.v(6524, this);
    }
}
