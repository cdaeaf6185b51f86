/*
 * Gatekeeper before changing the payment password. check() sends SPQueryNumPwdReq asynchronously
 * and shows progress until onAfter. A successful response opens SPModifyOldPPActivity. Failure
 * codes map to states: a missing account shows a toast, a missing digit password shows an alert
 * that hands off to SPPreRetrievePP, and other non-network codes show the message as a toast. The
 * field walletState carries the state from the callback into afterQueryDigitPwd.
 */
package com.velvilor.wallet.user.business;

import android.content.Intent;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.bean.SPResponseCode;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.bizbase.request.SPQueryNumPwdReq;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.user.activity.SPModifyOldPPActivity;

/**
 * 修改支付密码入口
 * <p>
 * 首先检查用户账户状态，根据账户状态进入修改原密码页或者提示设置支付密码
 */
public class SPPreModifyPP {
    private static final int STATE_UNKNOWN = -1;
    private static final int STATE_NO_WALLET = 1;
    private static final int STATE_NO_DIGIT_PWD = 2;
    private static final int STATE_WALLET_AVAILABLE = 3;
    private SPBaseActivity mActivity;
    /**
     * Written only by the network callbacks; each failure resets it before classifying the code.
     */
    private int walletState;

    public SPPreModifyPP(SPBaseActivity activity) {
        mActivity = activity;
    }

    public void check() {
        queryDigitPwd();
    }

    /**
     * 请求用户钱包状态
     */
    private void queryDigitPwd() {
        SPQueryNumPwdReq queryNumPwdReq = new SPQueryNumPwdReq();
        SPINetCall netCall = queryNumPwdReq.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<SPBaseNetResponse>() {

            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                mActivity.showProgress();
            }

            @Override
            public void onSuccess(SPBaseNetResponse response, Object tag) {
                // A response that arrives in onSuccess but is not isSuccessful neither navigates
                // nor shows anything; the only visible effect is progress being dismissed in
                // onAfter.
                if (response.isSuccessful()) {
                    walletState = STATE_WALLET_AVAILABLE;
                    afterQueryDigitPwd(walletState, response.resultMessage);
                }
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                // Codes in the general network error list return false without any handling here,
                // unlike the true returned after the handling below.
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(e.getCode()))
                    return false;

                String resultCode = e.getCode();
                // Starting from STATE_UNKNOWN on every failure means a state left by an earlier
                // check() call is never reused.
                walletState = STATE_UNKNOWN;
                if (SPResponseCode.ACCOUNT_NOT_EXISTS.getCode().equals(resultCode)) {
                    walletState = STATE_NO_WALLET;
                } else if (SPResponseCode.NO_DIGIT_PWD.getCode().equals(resultCode)) {
                    walletState = STATE_NO_DIGIT_PWD;
                }

                // Unknown codes only show a toast. STATE_NO_WALLET reaches afterQueryDigitPwd, which
                // shows the message as a toast.
                if (walletState == STATE_UNKNOWN) {
                    mActivity.toast(e.getMessage());
                } else {
                    afterQueryDigitPwd(walletState, e.getMessage());
                }

                return true;
            }

            @Override
            public void onAfter(Object tag) {
                super.onAfter(tag);
                mActivity.dismissProgress();
            }
        });
    }

    /**
     * The parameter shadows the field. STATE_UNKNOWN matches no branch, so calling this with it
     * does nothing.
     */
    private void afterQueryDigitPwd(int walletState, String message) {
        if (walletState == STATE_WALLET_AVAILABLE) {
            Intent intent = new Intent(mActivity, SPModifyOldPPActivity.class);
            mActivity.startActivity(intent);
        } else if (walletState == STATE_NO_DIGIT_PWD) {
            showNoPwdError();
        } else if (walletState == STATE_NO_WALLET) {
            mActivity.toast(message);
        }
    }

    private void showNoPwdError() {
        // The alert's positive button starts the retrieve flow; the dialog is how a user with no
        // digit password gets to set one.
        mActivity.alert(SPResourcesUtil.getString(R.string.wifipay_alert_text_set_pay_pwd),
                SPResourcesUtil.getString(R.string.wifipay_alert_btn_set_pay_pwd), new SPAlertDialog.onPositiveListener() {

                    @Override
                    public void onPositive() {
                        retrievePayPwd();
                    }
                });
    }

    private void retrievePayPwd() {
        // Built with a null listener and the two-argument constructor, so the retrieve flow runs
        // with an empty title and type.
        SPPreRetrievePP preRetrievePP = new SPPreRetrievePP(mActivity, null);
        preRetrievePP.check();
    }
}
