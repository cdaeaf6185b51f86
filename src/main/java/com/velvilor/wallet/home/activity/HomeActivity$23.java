/*
 * Runnable that fixes one AdvertDetail in val$advertDetail at construction. run calls x.v with
 * this only, so the detail is carried as a field rather than an argument.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.home.advert.bean.AdvertDetail;
import com.security.inner.c8a7b1c.x;

class HomeActivity$23 implements Runnable {

    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    final AdvertDetail val$advertDetail;

    HomeActivity$23(com.velvilor.wallet.home.activity.HomeActivity activity, AdvertDetail advertDetail) {

        super();

        this$0 = activity;

        val$advertDetail = advertDetail;
    }

    @Override
    public void run() {
        x.v(5035, this);
    }
}
