/*
 * Network string callback for UploadShowPhotoFragment. Its SuperActivity goes to the
 * StringCallback constructor, and onResponse forwards the response text, the okhttp Call and the
 * boxed request id to x.v.
 */
package com.velvilor.wallet.pay.fragment;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

 class UploadShowPhotoFragment$1 extends StringCallback {
    final /* synthetic */ UploadShowPhotoFragment this$0;

    UploadShowPhotoFragment$1(UploadShowPhotoFragment fragment, SuperActivity activity) {
        super(activity);
        this.this$0 = fragment;
    }

    public void onResponse(String response, Call call, int id) {
        x.v(6928, this, response, call, Integer.valueOf(id));
    }
}
