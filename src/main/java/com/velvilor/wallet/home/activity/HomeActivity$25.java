/*
 * AdvertImageView show listener for a HomeActivity kept in this$0; onShow carries no data and
 * calls x.v with this.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.home.advert.widget.AdvertImageView;
import com.security.inner.c8a7b1c.x;

class HomeActivity$25 implements AdvertImageView.AdvertImageShowListener {

    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    HomeActivity$25(com.velvilor.wallet.home.activity.HomeActivity activity) {

        super();

        this$0 = activity;
    }

    @Override
    public void onShow() {
        x.v(5037, this);
    }
}
