/*
 * Pre-check before retrieving or resetting the payment password, done as two chained asynchronous
 * requests. check() sends SPQueryInfoReq. If it fails with a non-network code,
 * SPRetrievePPActivity opens on the SMS fragment. If it succeeds, queryHpsCard runs next and opens
 * the same activity on the old-password fragment with the card list. Both paths start the activity
 * for REQUEST_CODE_RESET_PASSWORD and pass an SPRetrievePwdParams under "retrive_param". mTitle,
 * mType and amount are read only when the callbacks run, so setAmount and the check arguments must
 * be set before a response arrives.
 */
package com.velvilor.wallet.user.business;

import android.content.Intent;
import android.text.TextUtils;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bindcard.bean.SPBankCard;
import com.velvilor.wallet.bizbase.bean.SPCashierType;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.bizbase.request.SPQueryInfoReq;
import com.velvilor.wallet.bizbase.response.SPQueryRNInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.pay.business.SPpayConstants;
import com.velvilor.wallet.user.activity.SPRetrievePPActivity;
import com.velvilor.wallet.user.bean.SPRetrievePwdParams;
import com.velvilor.wallet.user.request.SPQueryHpsCardReq;
import com.velvilor.wallet.user.response.SPQueryHpsCardResp;

import java.util.ArrayList;

/**
 * 前置检查
 * <p>
 * 1, 修改支付密码时检查用户发卡行列表信息
 * 2，找回密码时
 */
public class SPPreRetrievePP {
    private SPBaseActivity mActivity;
    /**
     * Title, type and amount default to "", so the params carry empty strings unless a caller
     * supplies other values.
     */
    private String mType = "";
    private String mTitle = "";
    private String amount = "";
    /**
     * Optional; it is notified only after the card-list path opens the activity.
     */
    private onListener mListener;

    public interface onListener {
        void afterCheck();
    }

    public SPPreRetrievePP(SPBaseActivity activity, onListener l) {
        mActivity = activity;
        mListener = l;
    }

    public SPPreRetrievePP(SPBaseActivity activity, onListener l, String type) {
        mActivity = activity;
        mListener = l;
        mType = type;
    }

    /**
     * Overwrites the stored title and type, then runs the same flow as check().
     */
    public void check(String title, String type) {
        mTitle = title;
        mType = type;
        check();
    }

    /**
     * Must be called before check() to reach the params, because amount is copied when the intent
     * is built.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void check(String title, String type, SPQueryRNInfoResp queryRNInfoResp) {
        mTitle = title;
        mType = type;
        check(queryRNInfoResp);
    }

    /**
     * Reuses whatever title and type are stored. For example, the three-argument constructor's
     * type is kept here, while the two-argument constructor leaves both empty.
     */
    public void check() {
        check(mTitle, mType, null);
    }

    public void check(SPQueryRNInfoResp infoResp) {
        // 先查询用户信息：成功则查询发卡行列表，失败则直接进入短信验证找回
        SPQueryInfoReq queryInfoReq = new SPQueryInfoReq();
        // Each request carries the current time in milliseconds as reqTime.
        queryInfoReq.addParam("reqTime", String.valueOf(System.currentTimeMillis()));
        SPINetCall netCall = queryInfoReq.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<SPQueryRNInfoResp>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                mActivity.showProgress();
            }

            @Override
            public void onSuccess(SPQueryRNInfoResp response, Object tag) {
                // Any success callback moves on to the card query without checking the response.
                // Progress is dismissed in this request's onAfter, and the card query below shows
                // no progress of its own.
                queryHpsCard();
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                // Network-level error codes return false and open nothing; every other failure
                // falls back to SMS verification.
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(e.getCode()))
                    return false;
                SPRetrievePwdParams retrievePwdParams = new SPRetrievePwdParams();
                retrievePwdParams.title = mTitle;
                // The SMS fragment is chosen with no card list, because the user info could not be
                // fetched.
                retrievePwdParams.fragmentId = R.id.wifipay_fragment_pp_sms;
                retrievePwdParams.type = mType;
                retrievePwdParams.amount = amount;
                Intent intent = new Intent(mActivity, SPRetrievePPActivity.class);
                intent.putExtra("retrive_param", retrievePwdParams);
                mActivity.startActivityForResult(intent, SPpayConstants.REQUEST_CODE_RESET_PASSWORD);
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
     * Second step, reached only after the user info request succeeds.
     */
    private void queryHpsCard() {
        SPQueryHpsCardReq queryHpsCardReq = new SPQueryHpsCardReq();
        queryHpsCardReq.addParam("reqTime", String.valueOf(System.currentTimeMillis()));
        SPINetCall netCall = queryHpsCardReq.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<SPQueryHpsCardResp>() {

            @Override
            public void onSuccess(SPQueryHpsCardResp response, Object tag) {
                // An unsuccessful response here opens nothing and does not notify the listener.
                if (response.isSuccessful()) {
                    ArrayList<SPBankCard> cardInfos = response.resultObject;
                    SPRetrievePwdParams retrievePwdParams = new SPRetrievePwdParams();
                    retrievePwdParams.title = mTitle;
                    retrievePwdParams.type = mType;
                    retrievePwdParams.cardInfos = cardInfos;
                    retrievePwdParams.amount = amount;
                    // The old-password fragment receives the issuer card list as returned by the
                    // server.
                    retrievePwdParams.fragmentId = R.id.wifipay_fragment_pp_old;
                    Intent intent = new Intent(mActivity, SPRetrievePPActivity.class);
                    intent.putExtra("retrive_param", retrievePwdParams);
                    mActivity.startActivityForResult(intent, SPpayConstants.REQUEST_CODE_RESET_PASSWORD);

                    // The listener runs right after the activity is started, not after it returns
                    // a result.
                    if (mListener != null)
                        mListener.afterCheck();
                }
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(e.getCode()))
                    return false;

                // For the CALLAPPPAY cashier type, the error appears in a one-button alert with an
                // empty title, and the button's listener does nothing.
                if (TextUtils.equals(mType, SPCashierType.CALLAPPPAY.getType())) {
                    mActivity.alert("", e.getMessage(), "\u786e\u5b9a",
                            new SPAlertDialog.onPositiveListener() {
                                @Override
                                public void onPositive() {

                                }
                            }, "", null, false);
                } else {
                    // All other types show the server message in a plain alert.
                    mActivity.alert(e.getMessage());
                }
                return true;
            }
        });
    }
}
