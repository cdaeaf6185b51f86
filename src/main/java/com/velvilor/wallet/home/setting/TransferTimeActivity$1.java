/*
 * Response callback that captures the outer TransferTimeActivity and a time string. Both
 * onResponse overloads pass their arguments and the callback to x.v, and the captured time stays
 * available in val$time.
 */
package com.velvilor.wallet.home.setting;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class TransferTimeActivity$1 extends StringCallback {
    final TransferTimeActivity this$0;
    final String val$time;

    TransferTimeActivity$1(TransferTimeActivity activity, SuperActivity context, String time) {
        super(context);
        this$0 = activity;
        // The time is stored with the callback so it stays available when the response arrives.
        val$time = time;
    }

    @Override
    public void onResponse(Object t, Call call, int id) {
        x.v(6199, this, t, call, id);
    }

    @Override
    public void onResponse(String json, Call call, int id) {
        x.v(6200, this, json, call, id);
    }
}
