/*
 * Deposit flow on AbstractPay. It takes a BindCardPreSignResp through the public afterNewCheck, so
 * callers outside the class can hand in a pre-sign result. Both afterNewCheck and startPay forward
 * this and their argument to x.v with their own integers.
 */
package com.velvilor.wallet.charge_transfer_withdraw.business;

import com.velvilor.wallet.bankmanager.bean.BindCardPreSignResp;
import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.common.business.AbstractPay;
import com.velvilor.wallet.common.business.PayListener;
import com.security.inner.c8a7b1c.x;

public class NewDepositPay extends AbstractPay {

    public NewDepositPay(SuperActivity context, StartPayParams params, PayListener listener) {
        super(context, params, listener);
    }

    public void afterNewCheck(BindCardPreSignResp resp) {
        x.v(776, this, resp);
    }

    @Override
    public void startPay(String orderInfo) {
        x.v(777, this, orderInfo);
    }

}
