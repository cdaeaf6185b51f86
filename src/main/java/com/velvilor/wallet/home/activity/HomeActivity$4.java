/*
 * Runnable that fixes an ApplicationRes in val$appRes at construction. run calls x.v with this
 * alone, so the resource is carried as a field.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.common.bean.ApplicationRes;
import com.security.inner.c8a7b1c.x;

class HomeActivity$4 implements Runnable {

    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    final ApplicationRes val$appRes;

    HomeActivity$4(com.velvilor.wallet.home.activity.HomeActivity activity, ApplicationRes appRes) {

        super();

        this$0 = activity;

        val$appRes = appRes;
    }

    @Override
    public void run() {
        x.v(5043, this);
    }
}
