/*
 * Network response callback for SettingActivity. It keeps the outer activity and routes both
 * onResponse overloads to x.v under separate indices, passing each overload's arguments and
 * itself.
 */
package com.velvilor.wallet.home.setting;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class SettingActivity$1 extends StringCallback {
    final SettingActivity this$0;

    /**
     * The context must reach the StringCallback constructor first, as Java requires, before the
     * outer activity is stored.
     */
    SettingActivity$1(SettingActivity activity, SuperActivity context) {
        super(context);
        this$0 = activity;
    }

    @Override
    public void onResponse(Object t, Call call, int id) {
        x.v(6163, this, t, call, id);
    }

    @Override
    public void onResponse(String json, Call call, int id) {
        x.v(6164, this, json, call, id);
    }
}
