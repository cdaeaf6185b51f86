/*
 * StringCallback for a SMSValidatorActivity request that, unlike the other callbacks here, also
 * overrides onError, so failures of this request reach x.v with the Call, exception and id.
 */
package com.velvilor.wallet.user.activity;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class SMSValidatorActivity$8 extends StringCallback {
    final SMSValidatorActivity this$0;

    SMSValidatorActivity$8(SMSValidatorActivity activity, SuperActivity superActivity) {
        super(superActivity);
        this.this$0 = activity;
    }

    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(7634, this, response, call, Integer.valueOf(id));
    }

    @Override
    public void onResponse(Object response, Call call, int id) {
        x.v(7633, this, response, call, Integer.valueOf(id));
    }

    /**
     * Receives the okhttp3 Call, the thrown exception and the request id; the id is boxed before
     * the call.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        x.v(7632, this, call, e, Integer.valueOf(id));
    }
}
