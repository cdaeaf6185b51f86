/*
 * StringCallback serving SMSValidatorActivity; the parent receives the SuperActivity, and both
 * onResponse overloads forward the response, okhttp3 Call and boxed id to x.v.
 */
package com.velvilor.wallet.user.activity;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class SMSValidatorActivity$4 extends StringCallback {
    final SMSValidatorActivity this$0;

    SMSValidatorActivity$4(SMSValidatorActivity activity, SuperActivity superActivity) {
        super(superActivity);
        this.this$0 = activity;
    }

    /**
     * Takes the response as text; the int id is boxed into an Integer before the call.
     */
    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(7625, this, response, call, Integer.valueOf(id));
    }

    @Override
    public void onResponse(Object response, Call call, int id) {
        x.v(7624, this, response, call, Integer.valueOf(id));
    }
}
