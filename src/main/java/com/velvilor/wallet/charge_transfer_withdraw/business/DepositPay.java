/*
 * Deposit payment flow on AbstractPay; the activity, the start parameters and the listener go to
 * the superclass. startPay, openSdkPay and the private afterDeposit each pass this and their
 * argument to x.v with a fixed integer. access$000 is a package-visible static that takes the
 * instance explicitly, so classes in the package, such as DepositPay$1, can pass a
 * DepositOrderCreateResp in without reaching a private member.
 */
package com.velvilor.wallet.charge_transfer_withdraw.business;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.charge_transfer_withdraw.bean.DepositOrderCreateResp;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.common.business.AbstractPay;
import com.velvilor.wallet.common.business.PayListener;
import com.velvilor.wallet.pay.newpay.bean.AuthPayRequest;
import com.security.inner.c8a7b1c.x;

public class DepositPay extends AbstractPay {

    public DepositPay(SuperActivity context, StartPayParams params, PayListener listener) {
        super(context, params, listener);
    }

    static void access$000(DepositPay pay, DepositOrderCreateResp depositResp) {
        x.v(767, pay, depositResp);
    }

    @Override
    public void startPay(String orderInfo) {
        x.v(770, this, orderInfo);
    }

    @Override
    public void openSdkPay(AuthPayRequest authPayRequest) {
        x.v(769, this, authPayRequest);
    }

    private void afterDeposit(DepositOrderCreateResp depositResp) {
        x.v(768, this, depositResp);
    }

}
