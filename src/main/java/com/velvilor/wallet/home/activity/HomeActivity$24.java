/*
 * Runnable that captures what one advert image load needs: its url, advert id, start time and
 * AdvertDetail. HomeActivity$24$1 reads all four through this$1, so they are final and set in the
 * constructor before run can use them.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.home.advert.bean.AdvertDetail;
import com.security.inner.c8a7b1c.x;

class HomeActivity$24 implements Runnable {

    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    final String val$imgUrl;

    final String val$advertId;

    final long val$startDownloadTime;

    final AdvertDetail val$advertDetail;

    HomeActivity$24(com.velvilor.wallet.home.activity.HomeActivity homeActivity, String imgUrl, String advertId, long startDownloadTime, AdvertDetail advertDetail) {

        this$0 = homeActivity;

        val$imgUrl = imgUrl;

        val$advertId = advertId;

        val$startDownloadTime = startDownloadTime;

        val$advertDetail = advertDetail;
    }

    @Override
    public void run() {
        x.v(5036, this);
    }
}
