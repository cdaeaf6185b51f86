/*
 * StringCallback that hands the SuperActivity to the superclass constructor and keeps the
 * FeedbackActivity separately. It routes both onResponse overloads, String and Object, to x along
 * with the Call and request id.
 */
package com.velvilor.wallet.home.setting;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class FeedbackResponseCallback extends StringCallback {
    final FeedbackActivity activity;

    FeedbackResponseCallback(FeedbackActivity activity, SuperActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(6110, this, response, call, id);
    }

    @Override
    public void onResponse(Object response, Call call, int id) {
        x.v(6109, this, response, call, id);
    }
}
