/*
 * Nested string callback built from an UploadShowPhotoFragment$2 instance kept in this$1, so it
 * can reach that outer callback and, through that callback's this$0, the fragment. onResponse
 * forwards the text, the Call and the boxed id to x.v.
 */
package com.velvilor.wallet.pay.fragment;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

 class UploadShowPhotoFragment$2$1 extends StringCallback {
    final /* synthetic */ UploadShowPhotoFragment$2 this$1;

    UploadShowPhotoFragment$2$1(UploadShowPhotoFragment$2 outer, SuperActivity activity) {
        super(activity);
        this.this$1 = outer;
    }

    public void onResponse(String response, Call call, int id) {
        x.v(6930, this, response, call, Integer.valueOf(id));
    }
}
