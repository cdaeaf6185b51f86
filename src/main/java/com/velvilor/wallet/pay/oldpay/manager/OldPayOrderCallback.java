/*
 * A string-response handler for OkHttp calls that keeps a PayReq, an activity and a
 * ReceiverOrderCallBack, matching onCreatOder's parameters. onResponse passes this, the response
 * string, the Call and the id to x.v, so the stored fields serve as the context for handling the
 * response.
 */
package com.velvilor.wallet.pay.oldpay.manager;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.PayReq;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.velvilor.wallet.pay.oldpay.impl.ReceiverOrderCallBack;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

final class OldPayOrderCallback extends StringCallback {
    final PayReq payReq;
    final SuperActivity activity;
    final ReceiverOrderCallBack receiverOrderCallBack;

    /**
     * Takes two SuperActivity parameters: superActivity goes to StringCallback, while activity is
     * kept in this class.
     */
    OldPayOrderCallback(SuperActivity superActivity, PayReq payReq, SuperActivity activity, ReceiverOrderCallBack receiverOrderCallBack) {
        super(superActivity);
        this.payReq = payReq;
        this.activity = activity;
        this.receiverOrderCallBack = receiverOrderCallBack;
    }

    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(7232, this, response, call, id);
    }
}
