/*
 * Has the same shape as WifiLoginUtil$3: a StringCallback bound to a SuperActivity and a
 * WifiLoginUtil that forwards onError and both onResponse overloads to x.v. Its runnable
 * WifiLoginUtil$4$1 holds a reference back to this callback.
 */
package com.velvilor.wallet.user.login.Utils;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class WifiLoginUtil$4 extends StringCallback {
    /**
     * Package-private, so the nested runnable's path through callback can reach the util.
     */
    final WifiLoginUtil wifiLoginUtil;

    WifiLoginUtil$4(WifiLoginUtil wifiLoginUtil, SuperActivity superActivity) {
        // The activity goes to the superclass constructor before the util is stored.
        super(superActivity);
        this.wifiLoginUtil = wifiLoginUtil;
    }

    @Override
    public void onError(Call call, Exception exception, int i) {
        x.v(7889, this, call, exception, i);
    }

    @Override
    public void onResponse(Object obj, Call call, int i) {
        x.v(7890, this, obj, call, i);
    }

    @Override
    public void onResponse(String str, Call call, int i) {
        x.v(7891, this, str, call, i);
    }
}
