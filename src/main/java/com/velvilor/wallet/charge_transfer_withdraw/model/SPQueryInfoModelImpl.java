/*
 * Fetches the user's info together with the payment tools available for a deposit, withdraw or
 * transfer action. The listener hears success only when the result includes payment tools, and
 * every other outcome is reported as an error without details.
 */
package com.velvilor.wallet.charge_transfer_withdraw.model;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.charge_transfer_withdraw.iface.SPQueryInfoListener;
import com.velvilor.wallet.home.bean.SPActionType;

/**
 * func: 获取存取转的支付渠道model
 */
public class SPQueryInfoModelImpl implements SPQueryInfoModel {
    @Override
    public void queryInfo(String action, final SPQueryInfoListener listener) {
        // The action string is mapped to a bizCode, and anything unrecognised, null included,
        // falls back to "DEFAULT_PAY". For example, the withdraw action sends "withdraw".
        String bizCode;
        if (SPActionType.DEPOSIT.getAction().equals(action)) {
            bizCode = "deposit";
        } else if (SPActionType.WITHDRAW.getAction().equals(action)) {
            bizCode = "withdraw";
        } else if (SPActionType.TRANSFER.getAction().equals(action)) {
            bizCode = "transfer";
        } else {
            bizCode = "DEFAULT_PAY";
        }
        SPQueryInfoV3Req req = new SPQueryInfoV3Req();
        // Payment tools are always requested, because success below requires paymentTool to be
        // present.
        req.addParam("isNeedPaymentTool", "Y");
        req.addParam("bizCode", bizCode);
        req.addParam("merchantNo", "10000");
        SPINetCall netCall = req.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
            @Override
            public void onSuccess(SPHomeCztInfoResp response, Object tag) {
                // When the result or its paymentTool is missing, the error callback fires.
                if (response.resultObject != null && response.resultObject.paymentTool != null) {
                    listener.onQueryInfoSuccess(response);
                } else {
                    listener.onQueryInfoError();
                }
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                // Every failure, network errors included, calls onQueryInfoError and returns
                // false. The other models in this package instead skip the listener for network
                // errors.
                listener.onQueryInfoError();
                return false;
            }
        });
    }
}
