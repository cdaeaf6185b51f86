/*
 * Queries the user's wallet status asynchronously and turns the response into a short status
 * string, which it passes to SPIUserInfoCallback. The request asks for payment-tool data together
 * with merchant and business codes only when isFromPayEntry is true. The activity passed in shows
 * progress in onBefore and dismisses it in onAfter. It also hosts the freeze alert. For a frozen
 * account on the pay-entry path, that alert replaces the callback. Otherwise the status depends on
 * certNo and isSetDigitPwd. Failed requests report "未知" with a null response.
 */
package com.velvilor.wallet.pay.business;

import android.text.TextUtils;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.bean.SPResponseCode;
import com.velvilor.wallet.bizbase.config.SPConstants;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.store.SPStoreFactory;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.pay.pay.manager.SPIUserInfoCallback;
import com.velvilor.wallet.pay.pay.util.SPSDKPayResultCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询相关信息
 */
public class SPQueryInfoHelper {

    /**
     * 查询用户信息
     */
    public static void queryUserInfoService(final SPBaseActivity context, final SPIUserInfoCallback callback, final boolean isFromPayEntry, String bizCode, String merchantNo) {
        // The parameters depend on the entry path: merchantNo and bizCode are sent only from pay
        // entry, and isNeedPaymentTool is "Y" there and "N" otherwise.
        SPQueryInfoV3Req queryInfoReq = new SPQueryInfoV3Req();
        if (isFromPayEntry) {
            queryInfoReq.addParam("merchantNo", merchantNo);
            queryInfoReq.addParam("isNeedPaymentTool", "Y");
            queryInfoReq.addParam("bizCode", bizCode);
        } else {
            queryInfoReq.addParam("isNeedPaymentTool", "N");
        }
        SPINetCall netCall = queryInfoReq.buildNetCall();
        // Every callback below touches context, so the activity must still be usable when the
        // asynchronous response arrives.
        netCall.sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
            @Override
            public void onBefore(Object request) {
                super.onBefore(request);
                // Paired with dismissProgress in onAfter, so the indicator covers the whole
                // request.
                context.showPayProgress();
            }

            @Override
            public void onSuccess(SPHomeCztInfoResp netResp, Object request) {
                // The empty string stays the status when the response carries no payment tool.
                String resultCode = "";
                // The freeze check runs only on the pay-entry path, so a frozen account queried
                // from elsewhere falls through to the checks below.
                if (isFromPayEntry && null != netResp.resultObject && netResp.resultObject.isFreeze) {
                    // Each "|" in the server message becomes a full-width comma before it is shown
                    // in the alert.
                    context.alert(null, netResp.resultMessage.replace("|", "，"), context.getString(R.string.wifipay_to_solve), new SPAlertDialog.onPositiveListener() {
                        @Override
                        public void onPositive() {
                            // The activity is finished first, and then the browser is opened at
                            // SELF_APPEAL.
                            context.finish();
                            SPWebUtil.startBrowser(context, SPConstants.SELF_APPEAL);
                        }
                    }, context.getString(R.string.wifipay_common_cancel), new SPAlertDialog.onNegativeListener() {
                        @Override
                        public void onNegative() {
                            //提示支付失败
                            Map<String,String> map = new HashMap<>();
                            // The key matches SPpayConstants.CALLBACK_NUMBER; the map goes to
                            // SPSDKPayResultCallBack with code -2.
                            map.put("callback_number","0002");
                            SPSDKPayResultCallBack.payCallBack(context, -2, "支付失败", map);
                        }
                    }, false);
                    // Returning here means handleUserInfo is not called for a frozen account; the
                    // two dialog buttons are the only outcomes.
                    return;
                }
                // Without payment-tool data the callback gets the empty status, the certificate
                // and password checks are skipped, and certNo is not stored.
                if (null == netResp.resultObject.paymentTool) {
                    callback.handleUserInfo(netResp, resultCode);
                    return;
                }
                SPLog.d("PAY_COMMON_TAG", "resultCode==" + SPResponseCode.SUCCESS.getCode());
                //未实名 去实名
                if (TextUtils.isEmpty(netResp.resultObject.certNo)) {
                    resultCode = "未实名";
                    SPLog.d("PAY_COMMON_TAG", "未实名");
                }
                //已实名
                else if (!TextUtils.isEmpty(netResp.resultObject.certNo)) {
                    resultCode = "已实名";
                    SPLog.d("PAY_COMMON_TAG", "已实名");
                    // certNo is written under key "certNo" in the personal store before the
                    // callback runs.
                    SPStoreFactory.createPersonalStore().set("certNo", netResp.resultObject.certNo);
                    //已实名 已设置密码
                    if (!TextUtils.isEmpty(netResp.resultObject.isSetDigitPwd) && TextUtils.equals("Y", netResp.resultObject.isSetDigitPwd)) {
                        SPLog.d("PAY_COMMON_TAG", "已实名 已设置支付密码");
                    }
                    //已实名 未设置密码
                    else if (!TextUtils.isEmpty(netResp.resultObject.isSetDigitPwd) && TextUtils.equals("N", netResp.resultObject.isSetDigitPwd)) {
                        SPLog.d("PAY_COMMON_TAG", "已实名 未设置支付密码");
                        resultCode = "未设置支付密码";
                    } else {
                        SPLog.d("PAY_COMMON_TAG", "服务端密码相关字段返回异常");
                    }
                }
                // Every successful response that is not a frozen pay-entry account ends in exactly
                // one handleUserInfo call.
                callback.handleUserInfo(netResp, resultCode);
            }

            @Override
            public boolean onFail(SPError error, Object request) {
                SPLog.d("PAY_COMMON_TAG", "queryHomeCztInfo resultCode==" + SPResponseCode.SUCCESS.getCode());
                // Every failure that reaches the callback reports "未知" with a null response.
                String resultCode = "未知";
                // For codes in the general network error list, only code "100" notifies the
                // callback, and the method returns false; any other code notifies and returns
                // true.
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(error.getCode())) {
                    if ("100".equals(error.getCode())) {
                        callback.handleUserInfo(null, resultCode);
                    }
                    return false;
                }
                callback.handleUserInfo(null, resultCode);
                return true;
            }

            @Override
            public void onAfter(Object request) {
                super.onAfter(request);
                // Closes the progress shown in onBefore.
                context.dismissProgress();
            }
        });
    }

}
