package com.velvilor.wallet.common.business;

import com.velvilor.wallet.base.SuperActivity;

/**
 * Base of the old pay plugins, which check the pay password (and a card) before a pay flow:
 * execute starts them; they hear the pay-password check and the bind-card result.
 */
public abstract class AbstractPayPlugin {
    protected SuperActivity mActivity;
    protected PayListener mListener;

    public AbstractPayPlugin(SuperActivity activity, PayListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public abstract void execute();

    protected void afterQueryDigitPwd(int resCode, String resPwd) {
    }

    protected void onBindCardEvent(String resCode, String resMsg, String newBankcardNo) {
    }
}
