/*
 * String callback that overrides both outcomes. onResponse passes the body, Call and int to x.v,
 * and onError passes the Call, the Exception and the int under a different id.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class HomeActivity$18 extends StringCallback {

    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    HomeActivity$18(com.velvilor.wallet.home.activity.HomeActivity activity, SuperActivity superActivity) {

        super(superActivity);

        this$0 = activity;
    }

    @Override
    public void onResponse(String s, Call call, int i) {
        x.v(5028, this, s, call, i);
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        x.v(5026, this, call, e, i);
    }
}
