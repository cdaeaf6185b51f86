/*
 * Show listener for an AdvertImageView, tied to a MoneySuccessActivity. Its onShow passes only
 * itself to x.v, so it reaches the activity through this$0.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import com.velvilor.wallet.home.advert.widget.AdvertImageView;
import com.security.inner.c8a7b1c.x;

class MoneySuccessActivity$3 implements AdvertImageView.AdvertImageShowListener {
    final MoneySuccessActivity this$0;

     MoneySuccessActivity$3(MoneySuccessActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onShow() {
        x.v(657, this);
    }
}
