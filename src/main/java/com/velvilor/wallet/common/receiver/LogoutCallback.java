/*
 * Package-private StringCallback that keeps a reference to a WiFiLogoutReceiver. Its onResponse
 * hands the response, the call, the id and this callback to x.v with 1205.
 */
package com.velvilor.wallet.common.receiver;

import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class LogoutCallback extends StringCallback {
    final WiFiLogoutReceiver receiver;

    LogoutCallback(WiFiLogoutReceiver receiver) {
        super();
        this.receiver = receiver;
    }

    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(1205, this, response, call, id);
    }

}
