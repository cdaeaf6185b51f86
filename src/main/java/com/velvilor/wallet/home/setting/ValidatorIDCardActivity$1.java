/*
 * Response callback for ValidatorIDCardActivity. It keeps only the outer activity and forwards the
 * Object overload and the String overload of onResponse, each with its call and id, to x.v under
 * adjacent indices.
 */
package com.velvilor.wallet.home.setting;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class ValidatorIDCardActivity$1 extends StringCallback {
    final ValidatorIDCardActivity this$0;

    ValidatorIDCardActivity$1(ValidatorIDCardActivity activity, SuperActivity context) {
        super(context);
        this$0 = activity;
    }

    @Override
    public void onResponse(Object t, Call call, int id) {
        x.v(6212, this, t, call, id);
    }

    @Override
    public void onResponse(String json, Call call, int id) {
        x.v(6213, this, json, call, id);
    }
}
