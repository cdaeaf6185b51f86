/*
 * An AbstractPay with three entry points, startPay, openSdkPay and afterNewCheck, each of which
 * forwards this and its one argument to x.v with a distinct code.
 */
package com.velvilor.wallet.bankmanager.business;

import com.velvilor.wallet.bankmanager.bean.BindCardPreSignResp;
import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.common.business.AbstractPay;
import com.velvilor.wallet.common.business.PayListener;
import com.velvilor.wallet.pay.newpay.bean.AuthPayRequest;
import com.security.inner.c8a7b1c.x;

public class NewCardPay extends AbstractPay {

    public NewCardPay(SuperActivity context, StartPayParams payParams, PayListener listener) {
        super(context, payParams, listener);
    }

    @Override
    public void startPay(String pwd) {
        x.v(281, this, pwd);
    }

    /**
     * Overrides the superclass method, so any call to openSdkPay with an AuthPayRequest on a
     * NewCardPay instance lands here.
     */
    @Override
    public void openSdkPay(AuthPayRequest authPayRequest) {
        x.v(280, this, authPayRequest);
    }

    public void afterNewCheck(BindCardPreSignResp preSignResp) {
        x.v(279, this, preSignResp);
    }
}
