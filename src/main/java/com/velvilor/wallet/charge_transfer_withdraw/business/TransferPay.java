/*
 * Transfer payment flow on AbstractPay. startPay, the private afterVerifyPwd and handleTransfer,
 * and the public gotoBindCard each forward this and any argument to x.v with its own integer. The
 * two package-visible statics take the instance explicitly. One accepts a VerifyPayPwdResp and the
 * other a TransConfirm3Resp, so package classes such as TransferPay$1 and TransferPay$2 can supply
 * those responses without calling a private method.
 */
package com.velvilor.wallet.charge_transfer_withdraw.business;

import com.velvilor.wallet.bankmanager.bean.VerifyPayPwdResp;
import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.charge_transfer_withdraw.bean.TransConfirm3Resp;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.common.business.AbstractPay;
import com.velvilor.wallet.common.business.PayListener;
import com.security.inner.c8a7b1c.x;

public class TransferPay extends AbstractPay {
    /**
     * Null at construction, because the constructor sets only the superclass state.
     */
    private String bizType;

    public TransferPay(SuperActivity context, StartPayParams params, PayListener listener) {
        super(context, params, listener);
    }

    static void access$000(TransferPay pay, VerifyPayPwdResp mVerifyPayPwdResp) {
        x.v(790, pay, mVerifyPayPwdResp);
    }

    static void access$100(TransferPay pay, TransConfirm3Resp resp) {
        x.v(791, pay, resp);
    }

    @Override
    public void startPay(String orderInfo) {
        x.v(795, this, orderInfo);
    }

    private void afterVerifyPwd(VerifyPayPwdResp mVerifyPayPwdResp) {
        x.v(792, this, mVerifyPayPwdResp);
    }

    private void handleTransfer(TransConfirm3Resp resp) {
        x.v(793, this, resp);
    }

    public void gotoBindCard() {
        x.v(794, this);
    }

}
