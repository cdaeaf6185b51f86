/*
 * A Runnable that holds a QueryPaymentResp together with the activity it belongs to. run passes
 * the Runnable, and with it both captured fields, to x.v.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import com.velvilor.wallet.pay.bean.QueryPaymentResp;
import com.security.inner.c8a7b1c.x;

class TransferAmountInputActivity$4 implements Runnable {
    final /* synthetic */ TransferAmountInputActivity this$0;
    /**
     * The field is final, so the Runnable always sees the response it was created with, whenever
     * it runs.
     */
    final /* synthetic */ QueryPaymentResp val$resp;

    TransferAmountInputActivity$4(TransferAmountInputActivity transferAmountInputActivity, QueryPaymentResp queryPaymentResp) {
        this.this$0 = transferAmountInputActivity;
        this.val$resp = queryPaymentResp;
    }

    @Override
    public void run() {
        x.v(692, this);
    }
}
