/*
 * A second StringCallback for the same activity, wired the same way as
 * TransferAmountInputActivity$2. Both onResponse overloads pass the callback and all their
 * arguments to x.v, each with its own number.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class TransferAmountInputActivity$3 extends StringCallback {
    final /* synthetic */ TransferAmountInputActivity this$0;

    /**
     * The constructor takes two references: the first goes to this$0 and the second to the
     * StringCallback constructor.
     */
    TransferAmountInputActivity$3(TransferAmountInputActivity transferAmountInputActivity, SuperActivity superActivity) {
        super(superActivity);
        this.this$0 = transferAmountInputActivity;
    }

    @Override
    public void onResponse(String response, Call call, int id) {
        x.v(691, this, response, call, id);
    }

    @Override
    public void onResponse(Object o, Call call, int i) {
        x.v(690, this, o, call, i);
    }
}
