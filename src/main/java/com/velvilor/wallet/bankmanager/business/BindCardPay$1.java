/*
 * A StringCallback owned by one BindCardPay. Both onResponse overloads pass the callback and their
 * arguments to x.v: the String overload uses code 231 and the Object overload uses code 230.
 */
package com.velvilor.wallet.bankmanager.business;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class BindCardPay$1 extends StringCallback {
    final BindCardPay this$0;

    BindCardPay$1(BindCardPay pay, SuperActivity activity) {
        super(activity);
        this.this$0 = pay;
    }

    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(231, this, response, call, id);
    }

    @Override
    public void onResponse(Object object, Call call, int id) {
        x.v(230, this, object, call, id);
    }
}
