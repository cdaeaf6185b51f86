/*
 * Response callback bound to a TakeBankCardFragment. Each onResponse overload passes this
 * callback, the response, the Call and the int id to x.v, with its own integer. The two toast
 * runnables, $4$1 and $4$2, take this callback as their outer object.
 */
package com.velvilor.wallet.bankmanager.fragment;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class TakeBankCardFragment$4 extends StringCallback {
    final TakeBankCardFragment this$0;

    TakeBankCardFragment$4(TakeBankCardFragment fragment, SuperActivity activity) {
        // The activity goes to the StringCallback constructor, and the fragment is then kept in
        // this$0 for later use.
        super(activity);
        this$0 = fragment;
    }

    @Override
    public void onResponse(Object response, Call call, int id) {
        x.v(449, this, response, call, id);
    }

    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(450, this, response, call, id);
    }
}
