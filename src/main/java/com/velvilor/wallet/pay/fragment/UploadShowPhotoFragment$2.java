/*
 * String callback for UploadShowPhotoFragment that also carries a String captured at construction
 * in val$image2, next to the fragment in this$0. onResponse forwards the response text, the Call
 * and the boxed request id to x.v.
 */
package com.velvilor.wallet.pay.fragment;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

 class UploadShowPhotoFragment$2 extends StringCallback {
    final /* synthetic */ UploadShowPhotoFragment this$0;
    /**
     * Final and set at construction, so every response handled by this callback sees the value it
     * was created with.
     */
    final /* synthetic */ String val$image2;

    UploadShowPhotoFragment$2(UploadShowPhotoFragment uploadShowPhotoFragment, SuperActivity activity, String str) {
        super(activity);
        this.this$0 = uploadShowPhotoFragment;
        this.val$image2 = str;
    }

    public void onResponse(String response, Call call, int id) {
        x.v(6932, this, response, call, Integer.valueOf(id));
    }
}
