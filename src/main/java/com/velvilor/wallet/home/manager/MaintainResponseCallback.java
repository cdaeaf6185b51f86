/*
 * Carries a HomeActivity maintain callback and two cached strings into a StringCallback. Both
 * onResponse overloads, one taking a String and one an Object, forward this object with the
 * response, Call and request id to x.
 */
package com.velvilor.wallet.home.manager;

import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.velvilor.wallet.home.activity.HomeActivity;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

final class MaintainResponseCallback extends StringCallback {

    final HomeActivity.HomeMaintainCallBack callBack;
    final String globalMaintainCache;
    final String versionCache;

    /**
     * Parameter order is callBack, versionCache, globalMaintainCache. Because both strings share a
     * type, swapping them at a call site still compiles.
     */
    MaintainResponseCallback(HomeActivity.HomeMaintainCallBack callBack, String versionCache, String globalMaintainCache) {
        this.callBack = callBack;
        this.versionCache = versionCache;
        this.globalMaintainCache = globalMaintainCache;
    }

    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(6096, this, response, call, id);
    }

    @Override
    public void onResponse(Object response, Call call, int id) {
        x.v(6095, this, response, call, id);
    }
}
