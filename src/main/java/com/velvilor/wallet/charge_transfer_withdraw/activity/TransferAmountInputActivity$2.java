/*
 * An HTTP string callback for TransferAmountInputActivity. The constructor passes the
 * SuperActivity argument up to StringCallback and stores the activity in this$0. Each onResponse
 * overload passes the callback, with its response, call and id, to x.v.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class TransferAmountInputActivity$2 extends StringCallback {
    final /* synthetic */ TransferAmountInputActivity this$0;

    TransferAmountInputActivity$2(TransferAmountInputActivity transferAmountInputActivity, SuperActivity superActivity) {
        super(superActivity);
        this.this$0 = transferAmountInputActivity;
    }

    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(689, this, response, call, id);
    }

    /**
     * This overload receives the response as an Object. It goes to x.v with a different number
     * than the String overload.
     */
    @Override
    public void onResponse(Object o, Call call, int i) {
        x.v(688, this, o, call, i);
    }
}
