/*
 * Response callback for TransferTimeActivity that captures no extra data. It keeps only the outer
 * activity and forwards each onResponse overload's Object or String body, call and id to x.v.
 */
package com.velvilor.wallet.home.setting;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class TransferTimeActivity$2 extends StringCallback {
    final TransferTimeActivity this$0;

    TransferTimeActivity$2(TransferTimeActivity activity, SuperActivity context) {
        super(context);
        this$0 = activity;
    }

    @Override
    public void onResponse(Object t, Call call, int id) {
        x.v(6201, this, t, call, id);
    }

    @Override
    public void onResponse(String json, Call call, int id) {
        x.v(6202, this, json, call, id);
    }
}
