/*
 * Works like CertUtil$1 but also overrides onError, so failures as well as both onResponse
 * overloads go to x.v, together with this and the call arguments.
 */
package com.velvilor.wallet.user.login.Utils;

import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

final class CertUtil$2 extends StringCallback {
    /**
     * The caller's listener, fixed at construction and reachable through the this argument.
     */
    final CertUtil.CertListener listener;

    CertUtil$2(CertUtil.CertListener certListener) {
        this.listener = certListener;
    }

    @Override
    public void onError(Call call, Exception exception, int i) {
        x.v(7875, this, call, exception, i);
    }

    @Override
    public void onResponse(Object obj, Call call, int i) {
        x.v(7876, this, obj, call, i);
    }

    @Override
    public void onResponse(String str, Call call, int i) {
        x.v(7877, this, str, call, i);
    }
}
