/*
 * AdvertImageListener for a HomeActivity. onLoadSuccess passes the loaded image url and its
 * AdvertDetail together to x.v, matching the parameter types of the activity's handleAdvertDetail
 * and access$3100.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.home.advert.bean.AdvertDetail;
import com.velvilor.wallet.home.advert.widget.AdvertImageListener;
import com.security.inner.c8a7b1c.x;

class HomeActivity$22 implements AdvertImageListener {

    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    HomeActivity$22(com.velvilor.wallet.home.activity.HomeActivity activity) {

        super();

        this$0 = activity;
    }

    @Override
    public void onLoadSuccess(String imgUrl, AdvertDetail advertDetail) {
        x.v(5034, this, imgUrl, advertDetail);
    }
}
