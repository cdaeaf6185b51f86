/*
 * StringCallback tied to a NewPayManager that overrides only onResponse, passing itself, the
 * response text, the call and the id to x.v.
 */
package com.velvilor.wallet.pay.newpay.manager;

import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class NewPayManager$2 extends StringCallback {
    final NewPayManager this$0;

    NewPayManager$2(NewPayManager newPayManager) {
        this.this$0 = newPayManager;
    }

    public void onResponse(String response, Call call, int id) {
        x.v(7117, this, response, call, id);
    }
}
