/*
 * StringCallback tied to SMSValidatorActivity: the parent gets the SuperActivity, this$0 the
 * activity, and both onResponse overloads pass response, Call and boxed id to x.v.
 */
package com.velvilor.wallet.user.activity;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class SMSValidatorActivity$9 extends StringCallback {
    final SMSValidatorActivity this$0;

    SMSValidatorActivity$9(SMSValidatorActivity activity, SuperActivity superActivity) {
        super(superActivity);
        this.this$0 = activity;
    }

    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(7636, this, response, call, Integer.valueOf(id));
    }

    /**
     * Chosen over the String overload when the response argument is typed Object.
     */
    @Override
    public void onResponse(Object response, Call call, int id) {
        x.v(7635, this, response, call, Integer.valueOf(id));
    }
}
