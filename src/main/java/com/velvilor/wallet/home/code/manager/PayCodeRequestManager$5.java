/*
 * StringCallback subclass with a final RequestCallBack captured at construction. Each response is
 * forwarded as this instance, the text, the Call and the id to x.v with its own key.
 */
package com.velvilor.wallet.home.code.manager;

import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.velvilor.wallet.home.code.iface.RequestCallBack;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

final class PayCodeRequestManager$5 extends StringCallback {
    final RequestCallBack val$requestCallBack;

    PayCodeRequestManager$5(RequestCallBack requestCallBack) {
        this.val$requestCallBack = requestCallBack;
    }

    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(5689, this, response, call, id);
    }
}
