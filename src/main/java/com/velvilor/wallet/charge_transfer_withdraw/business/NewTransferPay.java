/*
 * Transfer flow on AbstractPay with a private bizType string. The public afterNewCheck accepts a
 * BindCardPreSignResp from outside callers. Both afterNewCheck and startPay hand this and their
 * argument to x.v with their own integers.
 */
package com.velvilor.wallet.charge_transfer_withdraw.business;

import com.velvilor.wallet.bankmanager.bean.BindCardPreSignResp;
import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.common.business.AbstractPay;
import com.velvilor.wallet.common.business.PayListener;
import com.security.inner.c8a7b1c.x;

public class NewTransferPay extends AbstractPay {
    /**
     * Null at construction, because the constructor sets only the superclass state.
     */
    private String bizType;

    public NewTransferPay(SuperActivity context, StartPayParams params, PayListener listener) {
        super(context, params, listener);
    }

    public void afterNewCheck(BindCardPreSignResp resp) {
        x.v(784, this, resp);
    }

    @Override
    public void startPay(String orderInfo) {
        x.v(785, this, orderInfo);
    }
}
