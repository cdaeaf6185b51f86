/*
 * HTTP callback on StringCallback for SMSValidatorActivity, keeping the activity in this$0 and
 * passing each response, okhttp3 Call and boxed request id to x.v.
 */
package com.velvilor.wallet.user.activity;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class SMSValidatorActivity$7 extends StringCallback {
    final SMSValidatorActivity this$0;

    SMSValidatorActivity$7(SMSValidatorActivity activity, SuperActivity superActivity) {
        super(superActivity);
        this.this$0 = activity;
    }

    /**
     * The String overload; the primitive id is wrapped with Integer.valueOf for the call.
     */
    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(7631, this, response, call, Integer.valueOf(id));
    }

    @Override
    public void onResponse(Object response, Call call, int id) {
        x.v(7630, this, response, call, Integer.valueOf(id));
    }
}
