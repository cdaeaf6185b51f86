/*
 * Creates a withdraw pre-order from an agreement number and an amount, sent asynchronously. The
 * success response goes to the listener together with the original params, and so do non-network
 * errors.
 */
package com.velvilor.wallet.charge_transfer_withdraw.model;

import android.text.TextUtils;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.iface.SPPreWithdrawListener;
import com.velvilor.wallet.charge_transfer_withdraw.request.SPWithdrawPreOderCreateReq;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPPreWithdrawResp;

/**
 * func: 预提现Model
 */
public class SPPreWithdrawModelImpl implements SPPreWithdrawModel {
    @Override
    public void doPreWithdraw(final SPDepositTransferWithdrawParams params, final SPPreWithdrawListener listener) {
        SPWithdrawPreOderCreateReq req = new SPWithdrawPreOderCreateReq();
        // An agreement number on params wins over the pay card's agreementNo, which is read only
        // when the params value is empty.
        req.addParam("agreementNo",
                TextUtils.isEmpty(params.getAgreementNo()) ? params.getPayCard().agreementNo : params.getAgreementNo());
        req.addParam("amount", params.getmAmount());
        SPINetCall call = req.buildNetCall();
        call.sendAsync(new SPGenericNetCallback<SPPreWithdrawResp>() {
            @Override
            public void onSuccess(SPPreWithdrawResp response, Object tag) {
                listener.onPreWithdrawSuccess(params, response);
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                // Errors in the general network list return false and never reach the listener.
                // All other errors go to onPreWithdrawError and return true.
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(e.getCode())) {
                    return false;
                }
                listener.onPreWithdrawError(e);
                return true;
            }
        });
    }
}
