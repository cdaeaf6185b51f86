/*
 * Runnable that captures the outer ValidatorIDCardActivity and a VerifyIDCardResp. On run it
 * passes only itself to x.v, so the response is carried in val$resp.
 */
package com.velvilor.wallet.home.setting;

import com.velvilor.wallet.bankmanager.bean.VerifyIDCardResp;
import com.security.inner.c8a7b1c.x;

class ValidatorIDCardActivity$2 implements Runnable {
    final ValidatorIDCardActivity this$0;
    final VerifyIDCardResp val$resp;

    ValidatorIDCardActivity$2(ValidatorIDCardActivity activity, VerifyIDCardResp resp) {
        this$0 = activity;
        val$resp = resp;
    }

    @Override
    public void run() {
        x.v(6214, this);
    }
}
