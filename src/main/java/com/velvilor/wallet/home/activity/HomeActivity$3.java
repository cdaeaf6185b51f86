/*
 * HomeMaintainCallBack for a HomeActivity. onSuccess passes the config response and both
 * maintenance strings to x.v, and HomeActivity$3$1 reaches the activity through this instance's
 * this$0.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.home.bean.HomeConfigResp;
import com.security.inner.c8a7b1c.x;

class HomeActivity$3 implements HomeActivity.HomeMaintainCallBack {

    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    HomeActivity$3(com.velvilor.wallet.home.activity.HomeActivity activity) {

        super();

        this$0 = activity;
    }

    @Override
    public void onSuccess(HomeConfigResp resp, String showMaintainDes, String homeMaintain) {
        x.v(5042, this, resp, showMaintainDes, homeMaintain);
    }
}
