/*
 * A StringCallback created for one BindCardIdentityFragment, with a SuperActivity passed to the
 * superclass. The Object overload forwards to x.v under code 312 and the String overload under
 * code 313, each together with the OkHttp Call and the id.
 */
package com.velvilor.wallet.bankmanager.fragment;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class BindCardIdentityFragment$1 extends StringCallback {
    final BindCardIdentityFragment this$0;

    BindCardIdentityFragment$1(BindCardIdentityFragment fragment, SuperActivity activity) {
        super(activity);
        this.this$0 = fragment;
    }

    @Override
    public void onResponse(Object object, Call call, int i) {
        x.v(312, this, object, call, i);
    }

    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(313, this, response, call, id);
    }
}
