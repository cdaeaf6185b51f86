/*
 * StringCallback tied to an SPayPlatform instance; both onResponse overloads, Object and String,
 * pass the value, the Call and the boxed int to x.v with different fixed numbers.
 */
package com.velvilor.wallet.pay.payment.impl;

import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class SPayPlatform$1 extends StringCallback {
    final /* synthetic */ SPayPlatform this$0;

    SPayPlatform$1(SPayPlatform sPayPlatform) {
        this.this$0 = sPayPlatform;
    }

    public void onResponse(Object obj, Call call, int i) {
        x.v(7348, this, obj, call, Integer.valueOf(i));
    }

    public void onResponse(String str, Call call, int i) {
        x.v(7349, this, str, call, Integer.valueOf(i));
    }
}
