/*
 * Second response callback of SettingActivity, built the same way as SettingActivity$1. Its
 * overloads are routed to indices 6169 and 6170, so its responses take a separate path from the
 * first callback's.
 */
package com.velvilor.wallet.home.setting;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class SettingActivity$6 extends StringCallback {
    final SettingActivity this$0;

    SettingActivity$6(SettingActivity activity, SuperActivity context) {
        super(context);
        this$0 = activity;
    }

    @Override
    public void onResponse(Object t, Call call, int id) {
        x.v(6169, this, t, call, id);
    }

    @Override
    public void onResponse(String json, Call call, int id) {
        x.v(6170, this, json, call, id);
    }
}
