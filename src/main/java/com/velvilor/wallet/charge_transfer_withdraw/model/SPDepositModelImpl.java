/*
 * Sends the deposit order request asynchronously with the amount, pay password and agreement
 * number. The net callback passes the parsed order response, or a non-network error, to the
 * listener together with the original params.
 */
package com.velvilor.wallet.charge_transfer_withdraw.model;

import android.text.TextUtils;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.iface.SPDepositListener;
import com.velvilor.wallet.charge_transfer_withdraw.request.SPDepositPayReq;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPDepositOrderCreateResp;
import com.velvilor.wallet.framework.utils.SPUtil;

/**
 * func: 充值Model
 */
public class SPDepositModelImpl implements SPDepositModel {
    @Override
    public void doDeposit(final SPDepositTransferWithdrawParams params, final SPDepositListener listener) {
        SPDepositPayReq req = new SPDepositPayReq();
        req.addHeader("bindCardSource", SPUtil.getSource("DEPOSIT"));
        req.addParam("amount", params.getmAmount());
        req.addParam("payPwd", params.getPayPwd());
        // An agreement number set on params takes priority; otherwise the selected pay card's
        // agreementNo is sent, so the params must then carry a pay card.
        req.addParam("agreementNo", TextUtils.isEmpty(params.getAgreementNo()) ? params.getPayCard().agreementNo : params.getAgreementNo());
        SPINetCall call = req.buildNetCall();
        call.sendAsync(new SPGenericNetCallback<SPDepositOrderCreateResp>() {
            @Override
            public void onSuccess(SPDepositOrderCreateResp response, Object tag) {
                listener.onDepositSuccess(params, response);
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                //异常处理,网络异常
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(e.getCode())) {
                    return false;
                }
                listener.onDepositError(e);
                return true;
            }
        });
    }
}
