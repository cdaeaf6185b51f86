/*
 * Network callback for TransferPlugin, built on StringCallback. It keeps its TransferPlugin and
 * passes the activity to the superclass. Both onResponse overloads, for an Object and a String
 * response, forward this, the response, the call and the request id to x.v with their own
 * integers.
 */
package com.velvilor.wallet.charge_transfer_withdraw.business;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class TransferPlugin$1 extends StringCallback {
    final TransferPlugin plugin;

    TransferPlugin$1(TransferPlugin plugin, SuperActivity activity) {
        super(activity);
        this.plugin = plugin;
    }

    public void onResponse(Object response, Call call, int id) {
        x.v(796, this, response, call, id);
    }

    public void onResponse(String response, Call call, int id) {
        x.v(797, this, response, call, id);
    }
}
