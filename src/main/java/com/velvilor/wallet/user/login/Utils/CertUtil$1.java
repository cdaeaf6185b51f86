/*
 * A response callback for CertUtil that keeps the caller's CertListener. Both onResponse overloads
 * pass this and their arguments to x.v.
 */
package com.velvilor.wallet.user.login.Utils;

import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

final class CertUtil$1 extends StringCallback {
    /**
     * Set once in the constructor, this is the only state the forwarded calls receive through
     * this.
     */
    final CertUtil.CertListener listener;

    CertUtil$1(CertUtil.CertListener certListener) {
        this.listener = certListener;
    }

    @Override
    public void onResponse(Object obj, Call call, int i) {
        x.v(7873, this, obj, call, i);
    }

    @Override
    public void onResponse(String str, Call call, int i) {
        x.v(7874, this, str, call, i);
    }
}
