/*
 * Runnable that captures a HomeInfoResp in val$homeInfoResp when built. run calls x.v with this
 * only, so the response reaches it as a field.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.home.bean.HomeInfoResp;
import com.security.inner.c8a7b1c.x;

class HomeActivity$6 implements Runnable {

    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    final HomeInfoResp val$homeInfoResp;

    HomeActivity$6(com.velvilor.wallet.home.activity.HomeActivity activity, HomeInfoResp homeInfoResp) {

        super();

        this$0 = activity;

        val$homeInfoResp = homeInfoResp;
    }

    @Override
    public void run() {
        x.v(5045, this);
    }
}
