/*
 * StringCallback for an HTTP request of SMSValidatorActivity: the SuperActivity goes to the parent
 * constructor, the activity into this$0, and responses with their okhttp3 Call and id reach x.v.
 */
package com.velvilor.wallet.user.activity;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class SMSValidatorActivity$3 extends StringCallback {
    final SMSValidatorActivity this$0;

    SMSValidatorActivity$3(SMSValidatorActivity activity, SuperActivity superActivity) {
        super(superActivity);
        this.this$0 = activity;
    }

    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(7623, this, response, call, Integer.valueOf(id));
    }

    /**
     * Java's overload resolution picks this overload when the caller's response is typed Object
     * rather than String.
     */
    @Override
    public void onResponse(Object response, Call call, int id) {
        x.v(7622, this, response, call, Integer.valueOf(id));
    }
}
