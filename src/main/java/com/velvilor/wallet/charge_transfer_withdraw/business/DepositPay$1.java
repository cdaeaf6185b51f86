/*
 * Network callback for DepositPay, built on StringCallback. It keeps the DepositPay it serves and
 * passes the activity to the superclass. Each of the two onResponse overloads, one taking an
 * Object and one a String, forwards this, the response, the call and the request id to x.v with
 * its own integer.
 */
package com.velvilor.wallet.charge_transfer_withdraw.business;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class DepositPay$1 extends StringCallback {
    final DepositPay pay;

    DepositPay$1(DepositPay pay, SuperActivity activity) {
        super(activity);
        this.pay = pay;
    }

    public void onResponse(Object response, Call call, int id) {
        x.v(765, this, response, call, id);
    }

    public void onResponse(String response, Call call, int id) {
        x.v(766, this, response, call, id);
    }
}
