/*
 * Same shape as BindCardIdentityFragment$1, holding the fragment in this$0, but its Object
 * overload uses code 315 and its String overload code 316, so a request given this callback
 * selects those codes.
 */
package com.velvilor.wallet.bankmanager.fragment;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class BindCardIdentityFragment$3 extends StringCallback {
    final BindCardIdentityFragment this$0;

    BindCardIdentityFragment$3(BindCardIdentityFragment fragment, SuperActivity activity) {
        super(activity);
        this.this$0 = fragment;
    }

    @Override
    public void onResponse(Object object, Call call, int i) {
        x.v(315, this, object, call, i);
    }

    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(316, this, response, call, id);
    }
}
