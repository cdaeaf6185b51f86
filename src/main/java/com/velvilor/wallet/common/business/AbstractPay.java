package com.velvilor.wallet.common.business;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.pay.newpay.bean.AuthPayRequest;

/**
 * Base of the old pay flows (deposit, transfer, bind card, app pay): the screen, the payment's
 * parameters and who hears the end. startPay runs the flow with the pay password (or pay type).
 */
public abstract class AbstractPay {
    protected SuperActivity mActivity;
    protected StartPayParams mPayParams;
    protected PayListener mListener;

    public AbstractPay(SuperActivity activity, StartPayParams payParams, PayListener listener) {
        mActivity = activity;
        mPayParams = payParams;
        mListener = listener;
    }

    public abstract void startPay(String orderInfo);

    /**
     * Flows paid through the SDK cashier take over here; the others don't.
     */
    public void openSdkPay(AuthPayRequest authPayRequest) {
    }
}
