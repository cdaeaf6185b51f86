/*
 * Sends the transfer confirmation asynchronously with the payee, amount, agreement number, pay
 * password, payment type, memo and arrival-time choice. The confirmation response, or a
 * non-network error, goes to the listener together with the original params.
 */
package com.velvilor.wallet.charge_transfer_withdraw.model;

import android.text.TextUtils;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.iface.SPTransferListener;
import com.velvilor.wallet.charge_transfer_withdraw.request.SPTransConfirmReq;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPTransConfirm3Resp;
import com.velvilor.wallet.framework.utils.SPUtil;

public class SPTransferModelImpl implements SPTransferModel {

    @Override
    public void doTransfer(final SPDepositTransferWithdrawParams params, final SPTransferListener listener) {
        SPTransConfirmReq req = new SPTransConfirmReq();
        req.addHeader("bindCardSource", SPUtil.getSource("TRANSFER"));
        req.addParam("payeeLoginName", params.getPayeeLoginName());
        req.addParam("amount", params.getmAmount());
        // The params agreement number takes priority. Failing that, the pay card's agreementNo is
        // used, and an empty or null card value is sent as "" so the parameter always has a
        // string.
        req.addParam("agreementNo", TextUtils.isEmpty(params.getAgreementNo()) ? (TextUtils.isEmpty(params.getPayCard().agreementNo)? "" : params.getPayCard().agreementNo) : params.getAgreementNo());
        req.addParam("payPwd", params.getPayPwd());
        req.addParam("paymentType", params.getPaymentType());
        req.addParam("memo", params.getMemo());
        // The server's arriveTimeType parameter is filled from params.getPaymentDate().
        req.addParam("arriveTimeType", params.getPaymentDate());
        SPINetCall call = req.buildNetCall();
        call.sendAsync(new SPGenericNetCallback<SPTransConfirm3Resp>() {

            @Override
            public void onSuccess(SPTransConfirm3Resp response, Object tag) {
                listener.onTransferSuccess(params, response);
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                //异常处理,网络异常
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(e.getCode())) {
                    return false;
                }
                listener.onTransferError(e);
                return true;
            }
        });
    }
}
