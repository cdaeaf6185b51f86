/*
 * Starts the bind-card flow, using bizCode as both scene and business code and attaching
 * verifyPwd, and hands a resulting BindCardResponse to the listener together with the same
 * verifyPwd.
 */
package com.velvilor.wallet.charge_transfer_withdraw.model;

import android.app.Activity;

import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bindcard.bean.BindCardResponse;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.charge_transfer_withdraw.iface.SPBindCardListener;

import java.util.Map;

/**
 * func: 绑卡model
 */
public class SPBindCardModelImpl implements SPBindCardModel {
    @Override
    public void bindCard(Activity activity, final String bizCode, final String verifyPwd, final SPBindCardListener listener) {
        SPBindCardParam bindCardParams = new SPBindCardParam();
        bindCardParams.setBindcardVerify(verifyPwd);
        bindCardParams.setBindCardScene(bizCode);
        bindCardParams.setBizCode(bizCode);
        SPUniqueBizServiceHelper.startBindCardProcess(activity, bindCardParams, new SPWalletInterface.SPIGenericResultCallback() {
            @Override
            public void onResponse(int errorCode, String status, Map<String, Object> extraData) {
                // The listener is called only when errorCode is 0 and extraData holds a
                // BindCardResponse under "KEY_CALLBACK_DATA". Any other outcome, failures
                // included, calls no listener method.
                if (errorCode == 0) {
                    if (extraData != null) {
                        Object info = extraData.get("KEY_CALLBACK_DATA");
                        if (info instanceof BindCardResponse) {
                            listener.onSuccess((BindCardResponse) info, verifyPwd);
                        }
                    }
                }
            }
        }, false);
    }
}
