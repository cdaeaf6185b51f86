/*
 * Holds no outer instance, only a RequestCallBack. It overrides onResponse alone, passing itself,
 * the response text, the call and the id to x.v.
 */
package com.velvilor.wallet.pay.newpay.manager;

import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.velvilor.wallet.home.code.iface.RequestCallBack;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

final class NewPayRequestManger$1 extends StringCallback {
    final RequestCallBack val$callBack;

    NewPayRequestManger$1(RequestCallBack requestCallBack) {
        this.val$callBack = requestCallBack;
    }

    public void onResponse(String response, Call call, int id) {
        x.v(7134, this, response, call, id);
    }
}
