/*
 * Payment flow built on AbstractPay that keeps the activity it was built with and hands every
 * entry point, from startPay through afterNewPayOrder, openSdkPay and gotoBindCard, to x.v
 * together with its arguments. The static helpers give the callback classes, which hold the
 * instance as this$0, a way back into it. For example, the failure Runnable uses the activity
 * helper to report the failure, finish the screen and set its exit animation.
 */
package com.velvilor.wallet.pay.business;

import com.velvilor.wallet.bankmanager.bean.VerifyPayPwdResp;
import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.common.business.AbstractPay;
import com.velvilor.wallet.common.business.PayListener;
import com.velvilor.wallet.pay.bean.NewResultResp;
import com.velvilor.wallet.pay.newpay.bean.AuthPayRequest;
import com.velvilor.wallet.pay.newpay.bean.AuthPayRespone;
import com.security.inner.c8a7b1c.x;

public class CallAppPay extends AbstractPay {
    /**
     * The same activity is also passed to the superclass; this field is the instance's own
     * reference to it.
     */
    private SuperActivity mActivity;
    private AuthPayRequest request;

    public CallAppPay(SuperActivity activity, StartPayParams payParams, PayListener payListener) {
        super(activity, payParams, payListener);
        this.mActivity = activity;
    }

    // Accessors used by the inner callback classes
    static void access$000(CallAppPay pay, VerifyPayPwdResp resp) {
        x.v(6789, pay, resp);
    }

    static void access$100(CallAppPay pay, AuthPayRespone resp) {
        x.v(6790, pay, resp);
    }

    /**
     * Returns the activity cast to SuperActivity; CallAppPay$4$1 calls it once for each of its
     * three steps rather than keeping the result.
     */
    static SuperActivity access$200(CallAppPay pay) {
        return (SuperActivity) x.l(6791, pay);
    }

    /**
     * access$300 through access$600 each cast the x.l result to PayListener, each with its own
     * integer.
     */
    static PayListener access$300(CallAppPay pay) {
        return (PayListener) x.l(6792, pay);
    }

    static PayListener access$400(CallAppPay pay) {
        return (PayListener) x.l(6793, pay);
    }

    static PayListener access$500(CallAppPay pay) {
        return (PayListener) x.l(6794, pay);
    }

    static PayListener access$600(CallAppPay pay) {
        return (PayListener) x.l(6795, pay);
    }

    @Override
    public void startPay(String payType) {
        x.v(6801, this, payType);
    }

    public void afterNewPayOrder(NewResultResp resp, String payType) {
        x.v(6798, this, resp, payType);
    }

    private void afterVerifyPwd(VerifyPayPwdResp verifyPwdResp) {
        x.v(6796, this, verifyPwdResp);
    }

    private void handlePayResult(AuthPayRespone resp) {
        x.v(6797, this, resp);
    }

    @Override
    public void openSdkPay(AuthPayRequest request) {
        x.v(6800, this, request);
    }

    public void gotoBindCard() {
        x.v(6799, this);
    }
}
