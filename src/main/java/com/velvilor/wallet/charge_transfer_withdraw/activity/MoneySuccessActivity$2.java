/*
 * Advert image listener bound to a MoneySuccessActivity. When an advert image loads, it passes
 * itself, the string and the AdvertDetail to x.v. The same AdvertDetail type is the parameter of
 * the activity's access$000 and notifyAdvert.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import com.velvilor.wallet.home.advert.bean.AdvertDetail;
import com.velvilor.wallet.home.advert.widget.AdvertImageListener;
import com.security.inner.c8a7b1c.x;

class MoneySuccessActivity$2 implements AdvertImageListener {
    final MoneySuccessActivity this$0;

    MoneySuccessActivity$2(MoneySuccessActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onLoadSuccess(String s, AdvertDetail advertDetail) {
        x.v(656, this, s,advertDetail);
    }
}
