/*
 * A second StringCallback for NewCardPay, built the same way as NewCardPay$1 but forwarding to x.v
 * under codes 278 and 277, so which callback a request is given decides which pair runs.
 */
package com.velvilor.wallet.bankmanager.business;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class NewCardPay$2 extends StringCallback {
    final NewCardPay this$0;

    NewCardPay$2(NewCardPay pay, SuperActivity activity) {
        super(activity);
        this.this$0 = pay;
    }

    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(278, this, response, call, id);
    }

    @Override
    public void onResponse(Object object, Call call, int id) {
        x.v(277, this, object, call, id);
    }
}
