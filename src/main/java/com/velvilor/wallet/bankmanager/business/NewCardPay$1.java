/*
 * A StringCallback tied to one NewCardPay. Java picks the String overload when the argument's
 * static type is String and the Object overload otherwise; these reach x.v under codes 276 and
 * 275.
 */
package com.velvilor.wallet.bankmanager.business;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class NewCardPay$1 extends StringCallback {
    final NewCardPay this$0;

    NewCardPay$1(NewCardPay pay, SuperActivity activity) {
        super(activity);
        this.this$0 = pay;
    }

    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(276, this, response, call, id);
    }

    @Override
    public void onResponse(Object object, Call call, int id) {
        x.v(275, this, object, call, id);
    }
}
