/*
 * Okhttp string callback bound to one PaymentCodeActivity; the constructor hands the SuperActivity
 * to StringCallback, and onResponse passes the response string, the Call and the request id, with
 * itself, to x.v.
 */
package com.velvilor.wallet.home.code.activity;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class PaymentCodeActivity$6 extends StringCallback {
    final PaymentCodeActivity this$0;

    PaymentCodeActivity$6(final PaymentCodeActivity outer, final SuperActivity activity) {
        super(activity);
        this.this$0 = outer;
    }

    @Override
    public void onResponse(String stringCallback, final Call call, final int id) {
        x.v(5502, this, stringCallback, call, id);
    }
}
