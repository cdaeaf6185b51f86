/*
 * Network callback created by an SPQueryServiceHelper$1 and kept as this$0. Its onFail returns the
 * boolean x.z gives for index 236, while onSuccess forwards the url and tag to x.v under index
 * 238.
 */
package com.velvilor.wallet.bizbase.helper;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPStringNetCallback;
import com.security.inner.e463f08.x;

class SPQueryServiceHelper$1$1 extends SPStringNetCallback {
    final /* synthetic */ SPQueryServiceHelper$1 this$0;

    SPQueryServiceHelper$1$1(SPQueryServiceHelper$1 outer) {
        this.this$0 = outer;
    }

    public boolean onFail(SPError error, Object tag) {
        return x.z(236, this, error, tag);
    }

    public void onSuccess(String url, Object tag) {
        x.v(238, this, url, tag);
    }
}
