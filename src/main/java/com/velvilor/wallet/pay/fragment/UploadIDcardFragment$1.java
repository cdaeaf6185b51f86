/*
 * Network string callback tied to an UploadIDcardFragment. The SuperActivity passed in goes to the
 * StringCallback constructor, and onResponse forwards the response text, the okhttp Call and the
 * request id to x.v.
 */
package com.velvilor.wallet.pay.fragment;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class UploadIDcardFragment$1 extends StringCallback {
    final /* synthetic */ UploadIDcardFragment this$0;

    UploadIDcardFragment$1(UploadIDcardFragment fragment, SuperActivity activity) {
        // Java requires super(activity) to run first, before this$0 is assigned.
        super(activity);
        this.this$0 = fragment;
    }

    public void onResponse(String response, Call call, int id) {
        // The id is passed as a boxed Integer, so it travels as an object alongside the response
        // string and the Call.
        x.v(6912, this, response, call, Integer.valueOf(id));
    }
}
