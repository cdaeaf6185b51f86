/*
 * StringCallback that keeps the owning NewPayManager and an IPrePayServiceCallback, and passes
 * itself to x.v on both the response path and the error path.
 */
package com.velvilor.wallet.pay.newpay.manager;

import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class NewPayManager$1 extends StringCallback {
    final NewPayManager this$0;
    /**
     * Captured at construction, so the caller's callback stays reachable until the request
     * finishes.
     */
    final IPrePayServiceCallback val$callback;

    NewPayManager$1(NewPayManager newPayManager, IPrePayServiceCallback iPrePayServiceCallback) {
        this.this$0 = newPayManager;
        this.val$callback = iPrePayServiceCallback;
    }

    public void onResponse(String response, Call call, int id) {
        x.v(7115, this, response, call, id);
    }

    public void onError(Call call, Exception e, int id) {
        x.v(7113, this, call, e, id);
    }
}
