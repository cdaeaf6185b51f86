/*
 * Response callback bound to one NewPasswordSingleVerifyFragment. Each onResponse overload passes
 * this callback, the response, the okhttp Call and the int id to x.v, and each overload uses its
 * own integer.
 */
package com.velvilor.wallet.bankmanager.fragment;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class NewPasswordSingleVerifyFragment$1 extends StringCallback {
    final NewPasswordSingleVerifyFragment this$0;

    NewPasswordSingleVerifyFragment$1(NewPasswordSingleVerifyFragment fragment, SuperActivity activity) {
        super(activity);
        this$0 = fragment;
    }

    @Override
    public void onResponse(Object response, Call call, int id) {
        x.v(418, this, response, call, id);
    }

    /**
     * Java picks this overload when the argument's static type is String, and picks the Object
     * overload above otherwise.
     */
    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(419, this, response, call, id);
    }
}
