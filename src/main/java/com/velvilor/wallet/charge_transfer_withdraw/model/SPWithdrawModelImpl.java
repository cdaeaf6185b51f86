/*
 * Confirms a withdrawal using a preWithdrawId and the pay password, sent asynchronously. The
 * confirmation response, or a non-network error, is passed to the listener together with the
 * original params.
 */
package com.velvilor.wallet.charge_transfer_withdraw.model;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.iface.SPWithdrawListener;
import com.velvilor.wallet.charge_transfer_withdraw.request.SPWithdrawOderCreateReq;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPWithdrawConfirmResp;
import com.velvilor.wallet.framework.utils.SPUtil;

public class SPWithdrawModelImpl implements SPWithdrawModel {
    @Override
    public void doWithdraw(final SPDepositTransferWithdrawParams params, final SPWithdrawListener listener) {
        SPWithdrawOderCreateReq req = new SPWithdrawOderCreateReq();
        req.addHeader("bindCardSource", SPUtil.getSource("WITHDRAW"));
        // Only the preWithdrawId and pay password are sent here; the amount and card are not
        // repeated in this request.
        req.addParam("preWithdrawId", params.getPreWithdrawId());
        req.addParam("payPwd", params.getPayPwd());
        SPINetCall call = req.buildNetCall();
        call.sendAsync(new SPGenericNetCallback<SPWithdrawConfirmResp>() {
            @Override
            public void onSuccess(SPWithdrawConfirmResp response, Object tag) {
                listener.onWithdrawSuccess(params, response);
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                //异常处理,网络异常
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(e.getCode())) {
                    return false;
                }
                listener.onWithdrawError(e);
                return true;
            }
        });
    }
}
