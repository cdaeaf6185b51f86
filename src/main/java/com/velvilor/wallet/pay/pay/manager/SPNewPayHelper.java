/*
 * Drives the native cashier's payment flow against the wallet backend. It fetches the cashier data
 * for a prepay order, builds and sends the payment authorization with password, voucher and chosen
 * card, and then routes the outcome to the result screen, the SDK result callback, or the password
 * and compliance dialogs. Card and voucher defaults are picked from the cashier data, and the
 * add-card dialog leads into the bind-card process. All methods are static and the class keeps no
 * state; the methods that make requests answer asynchronously through the given activity and
 * callbacks.
 */
package com.velvilor.wallet.pay.pay.manager;

import android.content.Intent;
import android.text.TextUtils;

import com.example.analysis.tool.TimeUtil;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.util.SPAmountUtil;
import com.velvilor.core.util.SPNumberUtil;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bindcard.bean.BindCardResponse;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.bean.SPPayResultParams;
import com.velvilor.wallet.bizbase.bean.SPResponseCode;
import com.velvilor.wallet.bizbase.config.SPConstants;
import com.velvilor.wallet.bizbase.helper.SPComplianceUtil;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.bizbase.request.SPQueryConfigReq;
import com.velvilor.wallet.bizbase.response.SPHomeConfigResp;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.widget.SPAddCardPayDialog;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.home.code.iface.SPRequestCallBack;
import com.velvilor.wallet.home.utils.SPCacheUtil;
import com.velvilor.wallet.pay.activity.SPPayResultActivity;
import com.velvilor.wallet.pay.bean.SPQueryPayToolBean;
import com.velvilor.wallet.pay.bean.SPStartPayParams;
import com.velvilor.wallet.pay.business.SPPayListener;
import com.velvilor.wallet.pay.pay.bean.SPAuthPayRequest;
import com.velvilor.wallet.pay.pay.bean.SPIBindCardPayCallBack;
import com.velvilor.wallet.pay.pay.bean.SPVoucherBO;
import com.velvilor.wallet.pay.pay.request.SPCloseOrderReq;
import com.velvilor.wallet.pay.pay.request.SPPayAuthReq;
import com.velvilor.wallet.pay.pay.request.SPPayOrderReq;
import com.velvilor.wallet.pay.pay.respone.SPAuthPayRespone;
import com.velvilor.wallet.pay.pay.respone.SPCashierRespone;
import com.velvilor.wallet.pay.pay.util.SPSDKPayResultCallBack;
import com.velvilor.wallet.user.business.SPPreRetrievePP;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SPNewPayHelper {
    /**
     * Tag set on the button-config request in queryButtonConfig, so the tag handed back to its
     * callback identifies that request.
     */
    public static final String NEW_PAY_CONFIG = "NEW_PAY_CONFIG";

    /**
     * Sends the pay authorization built from authPayRequest, for example by getNewPayRequestParms;
     * the boolean contract flag is sent as the string "true" or "false". On success it either
     * opens the wallet result page or reports success through the SDK callback, depending on the
     * pre-order; on failure it hands the error to newPayToResultFail. Progress is shown before the
     * call and dismissed on success, on failure and again in onAfter.
     */
    public static void callAuthPay(final SPBaseActivity activity, final SPCashierRespone cashierRespone, SPAuthPayRequest authPayRequest, final PreOrderRespone preOrderRespone, final SPPayListener payListener) {
        SPPayAuthReq authPayReq = new SPPayAuthReq();
        authPayReq.addParam("mchId", authPayRequest.getMchId());
        authPayReq.addParam("prepayId", authPayRequest.getPrepayId());
        authPayReq.addParam("outTradeNo", authPayRequest.getOutTradeNo());
        authPayReq.addParam("couponId", authPayRequest.getCouponId());
        authPayReq.addParam("paymentType", authPayRequest.getPaymentType());
        authPayReq.addParam("agreementNo", authPayRequest.getAgreementNo());
        authPayReq.addParam("payPwd", authPayRequest.getPayPwd());
        authPayReq.addParam("voucherId", authPayRequest.getVoucherId());
        authPayReq.addParam("signWithoutPayPwdContract",String.valueOf(authPayRequest.isSignWithoutPayPwdContract()));
        SPINetCall spinRequestCall = authPayReq.buildNetCall();
        spinRequestCall.sendAsync(new SPGenericNetCallback<SPAuthPayRespone>() {

            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                activity.showPayProgress();

            }

            @Override
            public void onSuccess(SPAuthPayRespone response, Object tag) {
                activity.dismissProgress();
                // With a null pre-order a successful response is consumed silently: no result
                // page, no SDK callback and no analytics event.
                if (preOrderRespone != null) {
                    // The pre-order decides where the result is shown: the wallet's own page via
                    // newPayToResult, or the merchant side, which only gets code 0 with its own
                    // callback number.
                    if (preOrderRespone.isNeedSDPWalletResultPage()) {
                        newPayToResult(activity, cashierRespone, response, preOrderRespone);
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("callback_number", "0029");
                        SPSDKPayResultCallBack.payCallBack(activity, 0, "商户支付成功", map);
                    }
                    // The payResult analytics event is sent on both branches, after the result has
                    // been dispatched.
                    Map<String, String> map = new HashMap<>();
                    map.put("ResposeCode", response.getResultCode());
                    map.put("ResposeMessage", response.getResultMessage());
                    map.put("type", "支付");
                    SPAnalyUtils.addEvent(activity, "payResult", map, 1);
                }
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                activity.dismissProgress();
                // Failures go to the same payResult event as successes, with the error's code and
                // message in place of the response ones.
                Map<String, String> map = new HashMap<>();
                map.put("ResposeCode", e.getCode());
                map.put("ResposeMessage", e.getMessage());
                map.put("type", "支付");
                SPAnalyUtils.addEvent(activity, "payResult", map, 1);
                // Codes in the general network error list skip the result handling and return
                // false; every other error is treated as a payment failure, passed on with no
                // pre-order, and marked with true.
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(e.getCode())) {
                    return false;
                }
                newPayToResultFail(activity, cashierRespone, e, null, payListener);
                return true;
            }

            @Override
            public void onAfter(Object o) {
                super.onAfter(o);
                activity.dismissProgress();
            }
        });
    }

    /**
     * Asks the server for the cashier data of the prepay order, signing the request with the
     * pre-order's own sign, nonce and timestamp as given, and passes either the cashier response
     * or the error to callback.
     */
    public static void queryPrepayService(final SPBaseActivity activity, final PreOrderRespone preOrderRespone, final SPIPrePayServiceCallback callback) {
        SPPayOrderReq orderReq = new SPPayOrderReq();
        orderReq.addParam("appId", preOrderRespone.getAppId());
        orderReq.addParam("mchId", preOrderRespone.getMchId());
        orderReq.addParam("prepayId", preOrderRespone.getPrepayId());
        orderReq.addParam("nonceStr", preOrderRespone.getNonceStr());
        orderReq.addParam("timestamp", preOrderRespone.getTimestamp());
        orderReq.addParam("signType", preOrderRespone.getSignType());
        orderReq.addParam("sign", preOrderRespone.getSign());
        SPINetCall spinRequestCall = orderReq.buildNetCall();
        spinRequestCall.sendAsync(new SPGenericNetCallback<SPCashierRespone>() {

            @Override
            public void onSuccess(SPCashierRespone response, Object tag) {
                callback.handlePrePayServiceCallback(response);
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                // Within the general network error list only code "100" still reaches the fail
                // callback; the other codes in that list return false without notifying it.
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(e.getCode())) {
                    if ("100".equals(e.getCode())) {
                        callback.handlePrePayServiceFailCallback(e);
                    }
                    return false;
                }
                callback.handlePrePayServiceFailCallback(e);
                return true;
            }
        });
    }

    /**
     * A missing response or result object counts as needing authentication, so absent data falls
     * to the stricter path.
     */
    public static boolean isNeedAuthenticate(SPCashierRespone respone) {
        if (respone != null && respone.getResultObject() != null) {
            return respone.getResultObject().isNeedAuthenticate();
        } else {
            return true;
        }
    }

    /**
     * Request to close the current order with no result beyond a log line. mCashInfo only gates
     * the call, while the merchant and order numbers come from the SPQueryPayToolBean singleton.
     * Nothing is sent when that singleton has no merchant number.
     */
    public static void closeOrder(SPCashierRespone mCashInfo) {
        if (mCashInfo != null && mCashInfo.getResultObject() != null && !TextUtils.isEmpty(SPQueryPayToolBean.getInstance().getMerchantNo())) {
            SPCloseOrderReq closeOrderReq = new SPCloseOrderReq();
            closeOrderReq.addParam("merchantNo", SPQueryPayToolBean.getInstance().getMerchantNo());
            closeOrderReq.addParam("merchantOrderNo", SPQueryPayToolBean.getInstance().getOutTradeNo());
            SPINetCall spinRequestCall = closeOrderReq.buildNetCall();
            spinRequestCall.sendAsync(new SPGenericNetCallback<SPBaseNetResponse>() {

                @Override
                public void onSuccess(SPBaseNetResponse response, Object tag) {
                    SPLog.d("NEW_PAY_TYPE", "关闭订单完成");
                }

                @Override
                public boolean onFail(SPError e, Object tag) {
                    // Returns false for general network errors and true for the rest; neither path
                    // notifies any caller.
                    if (SPNetHelper.getGeneralNetErrorCodeList().contains(e.getCode())) {
                        return false;
                    } else {
                        return true;
                    }
                }
            });
        }
    }

    /**
     * Assembles the authorization request from the cashier data, pre-order and pay params, where
     * later steps override earlier ones. For example, a CONVENIENCE card with agreement "A1" sets
     * payment type CONVENIENCE and agreement A1, but with isZoroRMB true the request ends up as
     * BALANCE with a null agreement number.
     */
    public static SPAuthPayRequest getNewPayRequestParms(SPCashierRespone mCashInfo, PreOrderRespone mOrderInfo, SPStartPayParams mPayParams, String pwd, SPVoucherBO bo, boolean isZoroRMB) {
        SPAuthPayRequest request = new SPAuthPayRequest();
        if (mCashInfo != null && mCashInfo.getResultObject() != null) {
            request.setOutTradeNo(mCashInfo.getResultObject().getOutTradeNo());
            // Only the first coupon detail is used; an empty or null list leaves the coupon id
            // unset.
            if (mCashInfo.getResultObject().getCouponDetails() != null && mCashInfo.getResultObject().getCouponDetails().size() > 0) {
                request.setCouponId(mCashInfo.getResultObject().getCouponDetails().get(0).getCouponId());
            }
        }
        if (mOrderInfo != null) {
            request.setMchId(mOrderInfo.getMchId());
            request.setPrepayId(mOrderInfo.getPrepayId());
        }
        // The merchantNo in additionalParams is only a fallback, used when the pre-order gave no
        // mch id or there was no pre-order.
        if (TextUtils.isEmpty(request.getMchId()) && mPayParams != null && mPayParams.additionalParams != null && !TextUtils.isEmpty(mPayParams.additionalParams.get("merchantNo"))) {
            request.setMchId(mPayParams.additionalParams.get("merchantNo"));
        }
        if (mPayParams != null && mPayParams.chosenCard != null) {
            String payType = mPayParams.chosenCard.paymentType;
            // Card types other than CONVENIENCE and BALANCE, such as NEW_CARD, leave payment type
            // and agreement unset here.
            if ("CONVENIENCE".equals(payType)) {
                request.setAgreementNo(mPayParams.chosenCard.agreementNo);
                request.setPaymentType("CONVENIENCE");
            } else if ("BALANCE".equals(payType)) {
                request.setPaymentType("BALANCE");
            }
        }
        // The password is stored as given, even when null or empty, and callAuthPay passes it on
        // unchanged.
        request.setPayPwd(pwd);
        if (bo != null) {
            String voId = bo.getVoucherId();
            // Only a non-empty voucher id is set; a voucher without an id is ignored.
            if (!TextUtils.isEmpty(voId)) {
                request.setVoucherId(bo.getVoucherId());
            }
        }
        // A zero-amount order always pays from balance, overriding the card chosen above.
        if (isZoroRMB) {
            request.setPaymentType("BALANCE");
            request.setAgreementNo(null);
        }
        return request;
    }

    /**
     * Copies payment details into mPayParams.additionalParams in place and returns the same
     * object. Request number and mobile come from the cashier's payment result, payment type and
     * password are added only when non-empty, and merchantNo always takes request's mch id.
     */
    public static SPStartPayParams updataStarPayParms(SPCashierRespone mCashInfo, String pwd, SPStartPayParams mPayParams, SPAuthPayRequest request) {

        HashMap<String, String> map = new HashMap<>();
        if (mCashInfo != null && mCashInfo.getResultObject() != null && mCashInfo.getResultObject().getPaymentResult() != null) {
            map.put("requestNo", mCashInfo.getResultObject().getPaymentResult().getRequestNo());
            map.put("mobile", mCashInfo.getResultObject().getPaymentResult().getMobileNo());
        }
        String payType = null;
        if (mPayParams.chosenCard != null) {
            payType = mPayParams.chosenCard.paymentType;
        }
        // A NEW_CARD selection also marks the params with the new-bind-card action.
        if ("NEW_CARD".equals(payType)) {
            map.put("bindcard_action", "new_bindcard_type");
        }
        if (!TextUtils.isEmpty(payType)) {
            map.put("paymentType", payType);
        }
        if (!TextUtils.isEmpty(pwd)) {
            map.put("payPwd", pwd);
        }
        // An existing additionalParams map also gets is_prepay_order "true"; a newly created map
        // gets only merchantNo before the merge below.
        if (mPayParams != null && mPayParams.additionalParams != null) {
            mPayParams.additionalParams.put("is_prepay_order", "true");
            mPayParams.additionalParams.put("merchantNo", request.getMchId());
        } else {
            mPayParams.additionalParams = new HashMap<>();
            mPayParams.additionalParams.put("merchantNo", request.getMchId());
        }
        // Merged last, so requestNo, mobile, paymentType and payPwd replace any earlier values
        // under the same keys.
        mPayParams.additionalParams.putAll(map);
        return mPayParams;
    }

    /**
     * Shows the outcome of a successful authorization; any res that is not an SPAuthPayRespone is
     * ignored. Red-packet orders finish the activity with a success callback, while other orders
     * open SPPayResultActivity with an SPPayResultParams built from the cashier data and the
     * response. mOrderInfo must be non-null.
     */
    public static void newPayToResult(SPBaseActivity activity, SPCashierRespone mCashInfo, Object res, PreOrderRespone mOrderInfo) {
        if (res != null && res instanceof SPAuthPayRespone) {
            SPAuthPayRespone resultRes = (SPAuthPayRespone) res;
            activity.dismissProgress();
            // Compared with the string "true"; any other value, including null, takes the
            // result-page branch.
            if ("true".equals(mOrderInfo.getIsRedpacket())) {
                SPLog.d("NEW_PAY_TYPE", "红包发送成功");
                // In this branch the params object is filled but not passed anywhere; only the SDK
                // callback and finishing the activity take effect.
                SPPayResultParams payResultParms = new SPPayResultParams();
                if (resultRes.getResultObject() != null) {
                    payResultParms.setOrderId(resultRes.getResultObject().getOutTradeNo());
                    payResultParms.setmReason(resultRes.getResultObject().getPaymentStatusDesc());//描述
                    payResultParms.setVoucherBO(resultRes.getResultObject().getVoucher());
                }
                Map<String, String> map = new HashMap<>();
                map.put("callback_number", "0030");
                SPSDKPayResultCallBack.payCallBack(activity, 0, "商户支付成功", map);
                activity.finish();
                // Closes with the wallet's exit animation and no enter animation.
                activity.overridePendingTransition(0, R.anim.wifipay_activity_close_exit);
            } else {
                SPPayResultParams payResultParms = new SPPayResultParams();
                String status = null;
                Intent intent = new Intent(activity, SPPayResultActivity.class);
                if (mCashInfo != null && mCashInfo.getResultObject() != null) {
                    payResultParms.setGoodsInfo(mCashInfo.getResultObject().getBody()); //商品信息
                    payResultParms.setMerchantOrderNo(mCashInfo.getResultObject().getOutTradeNo());
                }
                if (resultRes != null && resultRes.getResultObject() != null) {
                    status = resultRes.getResultObject().getPaymentStatus();
                    payResultParms.setTradeTime(resultRes.getResultObject().getPaymentTime());//交易时间
                    payResultParms.setBankName(resultRes.getResultObject().getBankName());//银行名称
                    payResultParms.setCardNo(resultRes.getResultObject().getCardNo());//卡号
                    payResultParms.setOrderId(resultRes.getResultObject().getAcquireOrderNo());
                    payResultParms.setmReason(resultRes.getResultObject().getPaymentStatusDesc());//描述
                    payResultParms.setVoucherBO(resultRes.getResultObject().getVoucher());
                    // The trade amount prefers the voucher's actual paid amount, converted from
                    // fen to yuan, and falls back to the original order amount; without a result
                    // object neither is set.
                    if (resultRes.getResultObject().getVoucher() != null && !TextUtils.isEmpty(resultRes.getResultObject().getVoucher().getActPayAmount())) {
                        payResultParms.setTradeAmount(SPAmountUtil.fenToYuan(resultRes.getResultObject().getVoucher().getActPayAmount()));
                    } else if (mCashInfo != null && mCashInfo.getResultObject() != null) {
                        payResultParms.setTradeAmount(SPAmountUtil.fenToYuan(mCashInfo.getResultObject().getOrigOrderAmount()));
                    }
                }
                if (mCashInfo != null && mCashInfo.getResultObject() != null && !TextUtils.isEmpty(mCashInfo.getResultObject().getMchId())) {
                    payResultParms.setMerchantNo(mCashInfo.getResultObject().getMchId());
                }
                // The app name from the cashier data wins when non-empty; otherwise it is read
                // from the pay response.
                if (mCashInfo != null && null != mCashInfo.getResultObject() && !TextUtils.isEmpty(mCashInfo.getResultObject().getAppName())) {
                    payResultParms.setAppName(mCashInfo.getResultObject().getAppName());//商家名称
                } else if (resultRes.getResultObject() != null) {
                    payResultParms.setAppName(resultRes.getResultObject().getAppName());
                }
                payResultParms.setmPayType("native");//从native进入
                if (mCashInfo != null && mCashInfo.getResultObject() != null) {
                    payResultParms.setmOrderAmountOld(mCashInfo.getResultObject().getOrigOrderAmount());
                }

                payResultParms.setmRequestTime(resultRes.mRequestTime);
                payResultParms.setmResponseTime(resultRes.mResposeTime);
                // The payment status picks the fragment the result screen shows; both PAY_ING and
                // PAYING mean in progress, and any other status leaves the fragment id unset.
                if ("PAY_ING".equals(status)
                        || "PAYING".equals(status)) {
                    //支付中
                    payResultParms.setFragment_id(R.id.wifipay_fragment_default);
                } else if ("PAY_SUCCESS".equals(status)) {
                    //支付成功
                    payResultParms.setFragment_id(R.id.wifipay_fragment_success);
                } else if ("PAY_FAIL".equals(status)) {
                    //支付失败
                    payResultParms.setFragment_id(R.id.wifipay_fragment_fail);
                }
                //设置是否谭框
                if (resultRes.getResultObject() != null && resultRes.getResultObject().isSignWithoutPayPwdContractFlag()) {
                    // DefaultOpen is true only when the cashier response's result code is the
                    // literal string "true"; any other code sets it false.
                    payResultParms.setSignWithoutPayPwdContractFlag(true);
                    if (mCashInfo != null && "true".equals(mCashInfo.getResultCode())) {
                        payResultParms.setDefaultOpen(true);
                    } else {
                        payResultParms.setDefaultOpen(false);
                    }
                }
                payResultParms.resultCode = resultRes.getResultCode();
                payResultParms.resultMsg = resultRes.getResultMessage();
                // Passes the value SPConstants.isActivityPayCallBack holds at this moment.
                intent.putExtra("h5_activity_callback", SPConstants.isActivityPayCallBack);
                intent.putExtra("payResult", payResultParms);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Handles a failed authorization when res is an SPError and returns false for anything else.
     * It tries compliance handling first, then the locked and wrong-password dialogs; any other
     * error is toasted and reported as failure code -2. It returns true whenever it has dealt with
     * the error.
     */
    public static boolean newPayToResultFail(final SPBaseActivity activity, SPCashierRespone mCashInfo, Object res, PreOrderRespone mOrderInfo, SPPayListener listener) {
        if (res != null && res instanceof SPError) {
            final SPError error = (SPError) res;
            SPLog.d("NEW_PAY_TYPE", "失败支付");
            // For the live-check risk code, the bioassay ticket is read from the response stored
            // in the error's NET_RESULT_OBJECT extra and put back on the error before the error
            // goes to the compliance handler.
            if (SPResponseCode.RISK_CHECK_LIVE.getCode().equals(error.getCode())) {
                final SPAuthPayRespone respone = (SPAuthPayRespone) error.getExtra("NET_RESULT_OBJECT");
                error.putExtra("bioassayTicket", respone.getResultObject().getBioassayTicket());
            }
            // When the compliance util takes over the error, each of its two buttons sends failure
            // code -2 with its own callback number, and this method stops here.
            boolean isComplianceDisposal = SPComplianceUtil.create(activity, error).errorChoose(new SPComplianceUtil.ClickBtnListener() {
                @Override
                public void onItemClick() {
                    Map<String, String> map = new HashMap<>();
                    map.put("callback_number", "0039");
                    SPSDKPayResultCallBack.payCallBack(activity, -2, "支付失败", map);
                }

                @Override
                public void onItemDenyClick() {
                    Map<String, String> map = new HashMap<>();
                    map.put("callback_number", "0031");
                    SPSDKPayResultCallBack.payCallBack(activity, -2, "支付失败", map);
                }
            });
            if (isComplianceDisposal) {
                return true;
            }
            // Password errors keep the user in the flow through dialogs instead of reporting a
            // failure to the merchant.
            if (SPResponseCode.PAY_PWD_LOCKED.getCode().equals(error.getCode())) {
                showPwdLocked(mCashInfo, activity, error.getMessage(), listener);
                return true;
            }
            if (SPResponseCode.PAY_PWD_ERROR.getCode().equals(error.getCode())) {
                showPwdError(activity, error.getMessage(), listener);
                return true;
            }
            activity.toast(error.getMessage());
            Map<String, String> map = new HashMap<>();
            map.put("callback_number", "0031");
            SPSDKPayResultCallBack.payCallBack(activity, -2, "支付失败", map);
            return true;
        }
        return false;
    }

    /**
     * Picks the card to preselect in the cashier, or returns null. The list is sorted in place and
     * a BALANCE entry may be changed. Example: with an actPaymentAmount of "2000" fen (20 yuan)
     * and a balance of "15.00", the comparison is positive, so the first BALANCE card gets enabled
     * "N", isDefault "N" and seqNum 99, which moves it toward the end of the list.
     */
    public static SPPayCard getPayment(SPCashierRespone cashierRespone, ArrayList<SPPayCard> mCardList, String balance) {
        int compareNumber = SPNumberUtil.compareNumberString(SPAmountUtil.fenToYuan(cashierRespone.getResultObject().getActPaymentAmount()), balance);
        boolean isInsufficient = false;
        SPPayCard rtnCard = null;
        if (compareNumber > 0) {
            isInsufficient = true;
        }
        // With a null or empty list the method returns null without touching anything.
        boolean hasCard = (mCardList != null && !mCardList.isEmpty()) ? true : false;

        if (hasCard) {
            if (isInsufficient) {
                for (SPPayCard payCard : mCardList) {
                    // Only the first BALANCE entry is changed; the equals call needs each visited
                    // card's paymentType to be non-null.
                    if (payCard.paymentType.equals("BALANCE")) {
                        payCard.enabled = "N";
                        payCard.isDefault = "N";
                        payCard.seqNum = 99;
                        break;
                    }
                }
            }

            // Sorts ascending by seqNum, so lower sequence numbers come first.
            Collections.sort(mCardList, new Comparator<SPPayCard>() {
                @Override
                public int compare(SPPayCard lhs, SPPayCard rhs) {

                    return lhs.seqNum - rhs.seqNum;
                }
            });

            // The first enabled card in seqNum order is the fallback pick.
            for (SPPayCard payCard : mCardList) {
                if (payCard.isEnable()) {
                    rtnCard = payCard;
                    break;
                }
            }

            // A default card, if there is one, replaces that pick even when it is not enabled.
            for (SPPayCard payCard : mCardList) {
                if (payCard.isDefault()) {
                    rtnCard = payCard;
                    break;
                }
            }

            // A disabled default yields null, even if an enabled card was found by the earlier
            // loop.
            if (rtnCard != null && !rtnCard.isEnable()) {
                rtnCard = null;
            }
        }

        return rtnCard;
    }

    /**
     * Returns the last voucher flagged as default-checked and skips null entries; it returns null
     * when no voucher is flagged or the list is null or empty.
     */
    public static SPVoucherBO getDefaultCoupone(List<SPVoucherBO> voucherBOS) {
        SPVoucherBO defalutVaucherBo = null;
        if (voucherBOS != null && voucherBOS.size() > 0) {
            for (int i = 0; i < voucherBOS.size(); i++) {
                SPVoucherBO bo = voucherBOS.get(i);
                if (bo != null && bo.isDefaultChecked()) {
                    defalutVaucherBo = bo;
                }
            }
        }
        return defalutVaucherBo;
    }

    /**
     * Logs a cashier-shown event and, if the activity is still alive, shows the add-card pay
     * dialog. Paying from the dialog starts the bind-card process with respone's merchant id and
     * ignores the vouchers passed in. Closing the dialog or using its key listener reports cancel
     * code -3, each with its own callback number. preOrderRespone must be non-null because the
     * event reads it before the activity check.
     */
    public static void showAddCardPayDialog(final SPBaseActivity activity, SPStartPayParams mPayParams, PreOrderRespone preOrderRespone, List<SPVoucherBO> voucherBOS, boolean isNoSelectCoupon, final SPIBindCardPayCallBack back, final SPCashierRespone respone) {
        SPAnalyUtils.showCashier(activity, TimeUtil.formatToYMDHMS(System.currentTimeMillis()), preOrderRespone.getPrepayId(), preOrderRespone.getMchId(), "wallet_RealNameNoPayType", "newcard");
        if (activity != null && !activity.isFinishing()) {
            activity.dismissProgress();
            final SPAddCardPayDialog confirmDialog = new SPAddCardPayDialog(activity, mPayParams, voucherBOS, isNoSelectCoupon, respone, preOrderRespone.getPrepayId());
            confirmDialog.show();
            confirmDialog.setPayListener(new SPAddCardPayDialog.onPayListener() {
                @Override
                public void onPay(List<SPVoucherBO> voucherIds) {
                    toBindCardActivity(activity, back, respone.getResultObject().getMchId());

                }
            });
            confirmDialog.setCloseListener(new SPAddCardPayDialog.onCloseListener() {
                @Override
                public void onClose() {
                    Map<String, String> map = new HashMap<>();
                    map.put("callback_number", "0033");
                    SPSDKPayResultCallBack.payCallBack(activity, -3, "用户取消", map);
                }
            });
            confirmDialog.setOnKeyListener(new SPAddCardPayDialog.onKeyListener() {
                @Override
                public void onKeyListener() {
                    Map<String, String> map = new HashMap<>();
                    map.put("callback_number", "0032");
                    SPSDKPayResultCallBack.payCallBack(activity, -3, "用户取消", map);
                }
            });
        }
    }

    /**
     * Launches the bind-card process for the new_pay scene, with verification required and the
     * DEFAULT_PAY biz code. Status 0 passes a BindCardResponse found under KEY_CALLBACK_DATA to
     * cardPayCallBack; any other status reports user cancel -3.
     */
    public static void toBindCardActivity(final SPBaseActivity activity, final SPIBindCardPayCallBack cardPayCallBack, String merchantId) {
        SPBindCardParam bindCardParams = new SPBindCardParam();
        bindCardParams.setBindcardVerify("bindcard_need_verify");
        bindCardParams.setBizCode("DEFAULT_PAY");
        bindCardParams.setBindCardScene("new_pay");
        bindCardParams.setMerchantId(merchantId);
        SPWalletInterface.SPIGenericResultCallback callback = new SPWalletInterface.SPIGenericResultCallback() {

            @Override
            public void onResponse(int resultStatus, String message, Map<String, Object> mapData) {
                if (resultStatus == 0) {
                    // Status 0 without map data, or without a BindCardResponse in it, produces no
                    // callback at all.
                    if (mapData != null) {
                        Object info = mapData.get("KEY_CALLBACK_DATA");
                        if (info instanceof BindCardResponse) {
                            BindCardResponse response = (BindCardResponse) info;
                            cardPayCallBack.handleBindCardRespone(response);
                        }
                    }
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("callback_number", "0034");
                    SPSDKPayResultCallBack.payCallBack(activity, -3, "用户取消", map);
                }
            }
        };
        SPUniqueBizServiceHelper.startBindCardProcess(activity, bindCardParams, callback, false);
    }

    /**
     * Requests the withoutPwdBtn config key, sending the cached config version or an empty string
     * when none is cached, and forwards the response or error to callBack together with the
     * request tag.
     */
    public static void queryButtonConfig(final SPRequestCallBack callBack) {
        SPHomeConfigResp cacheConfigResp = SPCacheUtil.getInstance().getConfig();
        String versionCache = "";
        if (cacheConfigResp != null && cacheConfigResp.resultObject != null && !TextUtils.isEmpty(cacheConfigResp.resultObject.v)) {
            versionCache = cacheConfigResp.resultObject.v;
        }
        SPQueryConfigReq configReq = new SPQueryConfigReq();
        configReq.addParam("v", versionCache);
        configReq.addParam("keys", "withoutPwdBtn");
        configReq.setTag(NEW_PAY_CONFIG);
        SPINetCall spinRequestCall = configReq.buildNetCall();
        spinRequestCall.sendAsync(new SPGenericNetCallback<SPHomeConfigResp>() {

            @Override
            public void onSuccess(SPHomeConfigResp response, Object tag) {
                callBack.onSuccess(response, tag);
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                callBack.onError(e, tag);
                // Every failure, including general network errors, goes to callBack and is marked
                // with true.
                return true;
            }
        });
    }

    /**
     * Dialog for a locked pay password: the positive button starts password retrieval, and the
     * negative one closes the order, dismisses progress and asks the listener to pay again.
     */
    public static void showPwdLocked(final SPCashierRespone respone, final SPBaseActivity activity, String desc, final SPPayListener listener) {
        activity.alertView("", desc, SPResourcesUtil.getString(R.string.wifipay_forget_pwd), new SPAlertDialog.onPositiveListener() {
            @Override
            public void onPositive() {
                retrievePayPwd(activity, listener);

            }
        }, SPResourcesUtil.getString(R.string.wifipay_alert_btn_i_know), new SPAlertDialog.onNegativeListener() {
            @Override
            public void onNegative() {
                closeOrder(respone);
                activity.dismissProgress();
                if (listener != null) {
                    listener.rePay();
                }
            }
        }, false, null);
    }


    /**
     * Dialog for a wrong pay password: the positive button starts password retrieval, and the
     * negative one only asks the listener to pay again, without closing the order.
     */
    public static void showPwdError(final SPBaseActivity activity, String desc, final SPPayListener listener) {
        activity.alertView("", desc, SPResourcesUtil.getString(R.string.wifipay_forget_pay_pwd), new SPAlertDialog.onPositiveListener() {
            @Override
            public void onPositive() {
                retrievePayPwd(activity, listener);
            }
        }, SPResourcesUtil.getString(R.string.wifipay_common_repeat), new SPAlertDialog.onNegativeListener() {
            @Override
            public void onNegative() {
                if (listener != null) {
                    listener.rePay();
                }
            }
        }, false, null);
    }

    /**
     * Starts the pay-password retrieval check for the activity; nothing is run here after the
     * check completes.
     */
    public static void retrievePayPwd(final SPBaseActivity activity, final SPPayListener payListener) {
        SPPreRetrievePP preRetrievePP = new SPPreRetrievePP(activity, new SPPreRetrievePP.onListener() {
            @Override
            public void afterCheck() {
            }
        });
        preRetrievePP.check();
    }
}
