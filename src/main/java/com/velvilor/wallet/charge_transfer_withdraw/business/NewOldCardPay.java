/*
 * Card payment flow on AbstractPay. A BindCardPreSignResp comes in through the public
 * afterNewCheck, so code outside the class can supply it. Both afterNewCheck and startPay forward
 * this and their argument to x.v with their own integers.
 */
package com.velvilor.wallet.charge_transfer_withdraw.business;

import com.velvilor.wallet.bankmanager.bean.BindCardPreSignResp;
import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.common.business.AbstractPay;
import com.velvilor.wallet.common.business.PayListener;
import com.security.inner.c8a7b1c.x;

public class NewOldCardPay extends AbstractPay {

    public NewOldCardPay(SuperActivity context, StartPayParams params, PayListener listener) {
        super(context, params, listener);
    }

    public void afterNewCheck(BindCardPreSignResp resp) {
        x.v(780, this, resp);
    }

    @Override
    public void startPay(String orderInfo) {
        x.v(781, this, orderInfo);
    }

}
