/*
 * Runs the inner set-password flow for a card that was just bound. On success, the listener
 * receives the service result, the bind response and the password read from the service; on
 * failure, it gets onError without the error.
 */
package com.velvilor.wallet.charge_transfer_withdraw.model;

import android.app.Activity;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.wallet.bindcard.bean.BindCardResponse;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.charge_transfer_withdraw.iface.SPSetPwdListener;
import com.velvilor.wallet.pay.pay.service.SPSetPasswordService;

/**
 * func: 设置密码Model
 */
public class SPSetPwdModelImpl implements SPSetPwdModel {
    @Override
    public void setPwd(Activity activity, final BindCardResponse response, final SPSetPwdListener listener) {
        final SPSetPasswordService spSetPassWordService = new SPSetPasswordService();
        // The response must carry a bind-card sign result with a resultObject, because its
        // setPayPwdRequestNo is required before the flow starts.
        spSetPassWordService.setRequestNo(response.getBindCardDoSignResp().resultObject.setPayPwdRequestNo);//获取帮卡返回的RequestNo
        spSetPassWordService.startSetPassWordInner((SPBaseActivity)activity, new SPSetPasswordService.SPISetPassWordResultCallback() {
            @Override
            public void onSuccess(Object object) {
                // The password is read from the service after success, which is why the service is
                // held in a final local that the callback can reach.
                listener.onSuccess(object, response, spSetPassWordService.getPassWord());
            }

            @Override
            public void onError(SPError content) {
                listener.onError();
            }
        });
    }
}
