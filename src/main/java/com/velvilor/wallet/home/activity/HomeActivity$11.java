/*
 * Advert dialog listener for a HomeActivity. onShow calls x.v with just this, while onJump also
 * passes the url it was given, untouched, under a second id.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.home.advert.widget.AdvertDialogListener;
import com.security.inner.c8a7b1c.x;

class HomeActivity$11 implements AdvertDialogListener {

    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    HomeActivity$11(com.velvilor.wallet.home.activity.HomeActivity activity) {

        super();

        this$0 = activity;
    }

    @Override
    public void onShow() {
        x.v(5016, this);
    }

    @Override
    public void onJump(String url) {
        x.v(5015, this, url);
    }
}
