/*
 * String callback shaped like HomeActivity$15 but with its own x.v id. It overrides only
 * onResponse, so error reporting stays with StringCallback's own onError.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class HomeActivity$17 extends StringCallback {

    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    HomeActivity$17(com.velvilor.wallet.home.activity.HomeActivity activity, SuperActivity superActivity) {

        super(superActivity);

        this$0 = activity;
    }

    @Override
    public void onResponse(String s, Call call, int i) {
        x.v(5025, this, s, call, i);
    }
}
