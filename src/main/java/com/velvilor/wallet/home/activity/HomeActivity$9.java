/*
 * Runnable that captures one HomeInfoResp.ResultObject, the type addContentToDatas and sortApps
 * take. run calls x.v with this, so the result travels as a field.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.home.bean.HomeInfoResp;
import com.security.inner.c8a7b1c.x;

class HomeActivity$9 implements Runnable {

    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    final HomeInfoResp.ResultObject val$homeInfoResult;

    HomeActivity$9(com.velvilor.wallet.home.activity.HomeActivity activity, HomeInfoResp.ResultObject homeInfoResult) {

        super();

        this$0 = activity;

        val$homeInfoResult = homeInfoResult;
    }

    @Override
    public void run() {
        x.v(5050, this);
    }
}
