/*
 * StringCallback that keeps a RequestCallBack and a Context. Unlike NewPayRequestManger$1, it
 * overrides both onResponse and onError, handing each event with itself to x.v under a separate
 * key.
 */
package com.velvilor.wallet.pay.newpay.manager;

import android.content.Context;

import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.velvilor.wallet.home.code.iface.RequestCallBack;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

final class NewPayRequestManger$2 extends StringCallback {
    final RequestCallBack val$callBack;
    /**
     * Held for as long as this callback object lives.
     */
    final Context val$context;

    NewPayRequestManger$2(RequestCallBack requestCallBack, Context context) {
        this.val$callBack = requestCallBack;
        this.val$context = context;
    }

    public void onResponse(String response, Call call, int id) {
        x.v(7137, this, response, call, id);
    }

    public void onError(Call call, Exception e, int id) {
        x.v(7135, this, call, e, id);
    }
}
