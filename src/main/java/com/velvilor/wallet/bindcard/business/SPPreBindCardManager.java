package com.velvilor.wallet.bindcard.business;

import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;

import java.util.Map;

/**
 * Starts binding a card for a business (bindCardSource) from a screen: with the given params, or
 * plain ones for that business; needVerify asks for the pay password first.
 */
public class SPPreBindCardManager {
    private final SPBaseActivity mActivity;

    public SPPreBindCardManager(SPBaseActivity activity) {
        mActivity = activity;
    }

    public void check(SPBindCardParam param, String bindCardSource, boolean needVerify) {
        if (param == null) {
            param = new SPBindCardParam();
            param.setBindCardScene(bindCardSource);
        }
        param.setBindcardVerify(needVerify ? "bindcard_need_verify" : "bindcard_no_verify");
        SPUniqueBizServiceHelper.startBindCardProcess(mActivity, param, new SPWalletInterface.SPIGenericResultCallback() {
            @Override
            public void onResponse(int code, String message, Map<String, Object> ext) {
            }
        }, false);
    }
}
