/*
 * StringCallback for one SMSValidatorActivity request; it hands the SuperActivity to the parent,
 * keeps the activity, and sends each response with its Call and id to x.v.
 */
package com.velvilor.wallet.user.activity;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class SMSValidatorActivity$6 extends StringCallback {
    final SMSValidatorActivity this$0;

    SMSValidatorActivity$6(SMSValidatorActivity activity, SuperActivity superActivity) {
        super(superActivity);
        this.this$0 = activity;
    }

    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(7629, this, response, call, Integer.valueOf(id));
    }

    /**
     * Reached instead of the String overload whenever the response's static type is Object.
     */
    @Override
    public void onResponse(Object response, Call call, int id) {
        x.v(7628, this, response, call, Integer.valueOf(id));
    }
}
