/*
 * Response callback bound to an UploadAndRecognitionFragment. Each onResponse overload passes this
 * callback, the response, the Call and the int id to x.v, and each overload uses its own integer.
 */
package com.velvilor.wallet.bankmanager.fragment;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class UploadAndRecognitionFragment$1 extends StringCallback {
    final UploadAndRecognitionFragment this$0;

    UploadAndRecognitionFragment$1(UploadAndRecognitionFragment fragment, SuperActivity activity) {
        super(activity);
        this$0 = fragment;
    }

    @Override
    public void onResponse(Object response, Call call, int id) {
        x.v(488, this, response, call, id);
    }

    /**
     * Java picks this overload for a String argument and the Object overload above for any other
     * static type.
     */
    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(489, this, response, call, id);
    }
}
