/*
 * An HTTP string callback tied to a SuperActivity through its superclass constructor and to a
 * WifiLoginUtil. onError and both onResponse overloads forward to x.v. The nested
 * WifiLoginUtil$3$1 reads the wifiLoginUtil field to call preCheckHomeCzt again.
 */
package com.velvilor.wallet.user.login.Utils;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class WifiLoginUtil$3 extends StringCallback {
    /**
     * Package-private, so the nested runnable can reach the util through it.
     */
    final WifiLoginUtil wifiLoginUtil;

    WifiLoginUtil$3(WifiLoginUtil wifiLoginUtil, SuperActivity superActivity) {
        // The activity has to go to the StringCallback constructor first, before the util field is
        // assigned.
        super(superActivity);
        this.wifiLoginUtil = wifiLoginUtil;
    }

    @Override
    public void onError(Call call, Exception exception, int i) {
        x.v(7885, this, call, exception, i);
    }

    @Override
    public void onResponse(Object obj, Call call, int i) {
        x.v(7886, this, obj, call, i);
    }

    @Override
    public void onResponse(String str, Call call, int i) {
        x.v(7887, this, str, call, i);
    }
}
