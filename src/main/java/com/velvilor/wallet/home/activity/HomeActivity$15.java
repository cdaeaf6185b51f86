/*
 * OkHttp string callback whose SuperActivity goes to the StringCallback constructor and whose
 * HomeActivity is kept in this$0. onResponse forwards the body, the Call and the int to x.v.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class HomeActivity$15 extends StringCallback {

    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    HomeActivity$15(com.velvilor.wallet.home.activity.HomeActivity activity, SuperActivity superActivity) {

        super(superActivity);

        this$0 = activity;
    }

    @Override
    public void onResponse(String s, Call call, int i) {
        x.v(5022, this, s, call, i);
    }
}
