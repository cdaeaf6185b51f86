/*
 * Builds and sends analytics events for the payment cashier flow through SPAnalyUtils. Callers
 * reach it through a lazily created singleton, guarded by double-checked locking. That instance
 * also holds mCatMap, which addPrePayResponeEvent fills with order-response fields. The shown
 * methods only write that map. catLoadingNative and catShowCashier also store the merchant trade
 * number in the SPQueryPayToolBean singleton before logging. The cat methods and
 * addReceiveOrderEvent return without logging when the cashier response, its result object or the
 * required order info is null. The other methods log whatever parts are present.
 */
package com.velvilor.wallet.pay.pay.manager;

import android.content.Context;

import com.example.analysis.tool.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velvilor.core.util.SPDateTimeUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.analysis_tool.SPEventConstants;
import com.velvilor.wallet.framework.analysis_tool.SPHideDotUtil;
import com.velvilor.wallet.framework.widget.SPSixInputBox;
import com.velvilor.wallet.pay.bean.SPQueryPayToolBean;
import com.velvilor.wallet.pay.bean.SPStartPayParams;
import com.velvilor.wallet.pay.common.manager.SPPayCommonHelper;
import com.velvilor.wallet.pay.pay.bean.SPAuthPayRequest;
import com.velvilor.wallet.pay.pay.bean.SPCashierResultObject;
import com.velvilor.wallet.pay.pay.respone.SPCashierRespone;

import java.util.HashMap;
import java.util.Map;

public class SPNewPayCatHelper {
    /**
     * singleton instance
     */
    private static SPNewPayCatHelper singleton;
    /**
     * Shared state held by the singleton. Keys are overwritten on each addPrePayResponeEvent call,
     * while keys that a call skips keep their values from earlier calls. The plain HashMap has no
     * locking of its own.
     */
    public Map<String, String> mCatMap = new HashMap<>();

    private SPNewPayCatHelper() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static SPNewPayCatHelper getInstance() {
        if (singleton == null) {
            synchronized (SPNewPayCatHelper.class) {
                if (singleton == null) {
                    singleton = new SPNewPayCatHelper();
                }
            }
        }
        return singleton;
    }

    /**
     * 服务端请求返回时埋点
     */
    public void catLoadingNative(Context context, SPCashierRespone mCashInfo) {
        if (mCashInfo == null || mCashInfo.getResultObject() == null) {
            return;
        }
        // The trade number is stored first, so the shared bean holds it even though logging
        // happens afterwards.
        SPQueryPayToolBean.getInstance().setOutTradeNo(mCashInfo.getResultObject().getOutTradeNo());
        // The timestamp comes from SPDateTimeUtil.formatToYMDHMSSS, while catShowCashier formats
        // its time with TimeUtil.formatToYMDHMS.
        SPAnalyUtils.addLoadingNative(context, SPDateTimeUtil.formatToYMDHMSSS(System.currentTimeMillis()), mCashInfo.getResultObject().getOutTradeNo(), mCashInfo.getResultObject().getMchId());
    }

    public void catShowCashier(Context context, SPCashierRespone mCashInfo, String payMethod) {
        if (mCashInfo == null || mCashInfo.getResultObject() == null) {
            return;
        }
        SPQueryPayToolBean.getInstance().setOutTradeNo(mCashInfo.getResultObject().getOutTradeNo());
        SPAnalyUtils.showCashier(context, TimeUtil.formatToYMDHMS(System.currentTimeMillis()), mCashInfo.getResultObject().getOutTradeNo(), mCashInfo.getResultObject().getMchId(), "wallet_RealNameInputPwd", payMethod);
    }

    /**
     * 支付按钮点击时埋点
     */
    public void catDoPay(Context context, SPStartPayParams mPayParams, SPCashierRespone mCashInfo, PreOrderRespone mOrderInfo, String resultCode, String resultMsg) {
        if (mCashInfo == null || mCashInfo.getResultObject() == null || mOrderInfo == null) {
            return;
        }
        // Stays empty when no card is chosen, so the event then carries an empty payMethod.
        String payMethod = "";
        if (mPayParams.chosenCard == null || !SPPayCommonHelper.isCreditCard(mPayParams.chosenCard.cardType)) {
        }
        SPCashierResultObject resultObject = mCashInfo.getResultObject();
        Map<String, String> catMap = new HashMap<>();
        catMap.put("merchantNo", resultObject.getMchId());
        catMap.put("merchantOrderNo", resultObject.getOutTradeNo());
        catMap.put("payOrderNo", mOrderInfo.getPrepayId());
        catMap.put("orderAmount", resultObject.getOrigOrderAmount());
        catMap.put("discount_amount", resultObject.getDiscountAmount());

        // A card counts as new when its desc equals the localized new-card string from resources.
        // Otherwise its own paymentType is logged.
        if (mPayParams != null && mPayParams.chosenCard != null && mPayParams.chosenCard.desc.equals(context.getString(R.string.wifipay_new_card_pay_text))) {
            payMethod = "newcard";
        } else if (mPayParams.chosenCard != null) {
            payMethod = mPayParams.chosenCard.paymentType;
        }
        catMap.put("payMethod", payMethod);
        // Logs the literal text "null" when no card is chosen or the payment type is BALANCE in
        // any case. For example, paymentType "balance" gives "null", while a card gives its
        // bankCode.
        catMap.put("bankcode", mPayParams.chosenCard != null ? (("BALANCE".equalsIgnoreCase(mPayParams.chosenCard.paymentType)) ? "null" : mPayParams.chosenCard.bankCode) : "null");
        catMap.put("PWResposeCode", resultCode);
        catMap.put("PWResposeMessage", resultMsg);
        // Gives "LX-16400_B" when isTaiChiEnable returns true for that key and "LX-16400_A"
        // otherwise.
        catMap.put("tunnel", "LX-16400" + "_" + (SPHostAppServiceProxy.getInstance().isTaiChiEnable("LX-16400") ? "B" : "A"));
        SPAnalyUtils.addDopay(context, catMap);


    }

    /**
     * 收银台关闭按钮点击埋点
     *
     * @param mInputBox  密码虚键盘
     */
    public void catClose(Context context, SPCashierRespone mCashInfo, PreOrderRespone mOrderInfo,
                         SPSixInputBox mInputBox, String cashierType, String payMethod, String buttonName) {
        if (mCashInfo == null || mCashInfo.getResultObject() == null || mOrderInfo == null) {
            return;
        }
        SPCashierResultObject resultObject = mCashInfo.getResultObject();
        String pwdLength = "";
        if (mInputBox != null) {
            // Only the length reported by the input box is logged, never the typed digits. With no
            // box, an empty string is sent.
            pwdLength = String.valueOf(mInputBox.getCurrentLength());
        }
        SPAnalyUtils.addCancelpay(context, resultObject.getMchId(), resultObject.getOutTradeNo(),
                mOrderInfo.getPrepayId(), resultObject.getOrigOrderAmount(), resultObject.getDiscountAmount(),
                pwdLength, "true", cashierType, payMethod, buttonName);
    }

    /**
     * 商户订单返回时埋点
     */
    public void addReceiveOrderEvent(Context context, PreOrderRespone mOrderInfo) {
        if (mOrderInfo == null) {
            return;
        }
        // The new session is created from the merchant and prepay ids before the merchant-data
        // event is added, so that event is recorded after the session exists.
        SPHideDotUtil.createNewSession(context, mOrderInfo.getMchId(), mOrderInfo.getPrepayId());
        SPAnalyUtils.addmerchantData(context, mOrderInfo.getPrepayId());
    }

    /**
     * 收银台服务端获取返回后埋点
     */
    public void addPrePayResponeEvent(Context context, SPCashierRespone mCashierInfo, PreOrderRespone mOrder) {
        if (mCashierInfo != null) {
            // Writes go to the singleton's shared map, not to a per-call map. If the result object
            // is null, keys such as orderAmount keep whatever an earlier order left.
            getInstance().mCatMap.put("orderResposeTime", SPDateTimeUtil.formatToYMDHMSSS(System.currentTimeMillis()));
            getInstance().mCatMap.put("orderResposeCode", mCashierInfo.getResultCode());
            getInstance().mCatMap.put("orderResposeMessage", mCashierInfo.getResultMessage());
            getInstance().mCatMap.put("merchantOrderNo", mCashierInfo.getResultObject() != null ? mCashierInfo.getResultObject().getOutTradeNo() : "");
            getInstance().mCatMap.put("cashierType", "native");
            if (mCashierInfo.getResultObject() != null) {
                getInstance().mCatMap.put("orderAmount", mCashierInfo.getResultObject().getActPaymentAmount());
                getInstance().mCatMap.put("discount", mCashierInfo.getResultObject().getDiscountAmount());
                getInstance().mCatMap.put("merchantNo", mCashierInfo.getResultObject().getMchId());
                if (mCashierInfo.getResultObject().getVouchers() != null) {
                    // The voucher list is serialized to JSON with Gson and stored under "result".
                    // When the list is null, any earlier value stays.
                    getInstance().mCatMap.put("result", new Gson().toJson(mCashierInfo.getResultObject().getVouchers()));
                }
            }

            getInstance().mCatMap.put("isUnifiedPays", "true");
            if (mCashierInfo.getResultObject() != null) {
                getInstance().mCatMap.put("authenticationType", mCashierInfo.getResultObject().getAuthenticationType());
                // The boolean is stored as the string "true" or "false".
                getInstance().mCatMap.put("showWithoutPayPwdContract", (!mCashierInfo.getResultObject().isShowWithoutPayPwdContract() ? "false" : "true"));
                // Contract fields are added only when the flag is set and a contract object is
                // present.
                if (mCashierInfo.getResultObject().isShowWithoutPayPwdContract() && mCashierInfo.getResultObject().getWithoutPayPwdContract() != null) {
                    getInstance().mCatMap.put("withoutPayPwdMember", mCashierInfo.getResultObject().getWithoutPayPwdContract().getWithoutPayPwdMember());
                    getInstance().mCatMap.put("contractTitle", mCashierInfo.getResultObject().getWithoutPayPwdContract().getContractTitle());
                }
            }

        }
        // The tunnel value is put even when the cashier response is null, using the same A/B rule
        // as catDoPay.
        getInstance().mCatMap.put("tunnel", "LX-16400" + "_" + (SPHostAppServiceProxy.getInstance().isTaiChiEnable("LX-16400") ? "B" : "A"));
        if (mOrder != null) {
            // The prepay id is added only when an order is given. Otherwise any earlier payOrderNo
            // remains.
            getInstance().mCatMap.put("payOrderNo", mOrder.getPrepayId());
        }
    }

    /**
     * 选择卡券埋点   LogEnum: SELECTCARDQUAN
     */
    public void selectCouponDot(Context context, String cashierType, String couponId, String couponNum) {
        Map<String, String> pMap = new HashMap<>();
        pMap.put("cashierType", cashierType);
        pMap.put("input", couponId);
        // The coupon id is logged twice: as "input", and inside the content JSON. For example,
        // couponId "c1" with couponNum "2" gives content {"cardCount":"2","cardid":"c1"}.
        JsonObject object = new JsonObject();
        object.addProperty("cardCount", couponNum);
        object.addProperty("cardid", couponId);
        pMap.put("content", object.toString());
        SPAnalyUtils.addEvent(context, SPEventConstants.SELECTCARDQUAN, pMap, 3);
    }

    /**
     * 商户支付请求后埋点
     */
    public void prepayAuthReq(Context context, SPAuthPayRequest request, SPCashierRespone respone) {
        // Taken when the method runs, so it records the logging time rather than any time carried
        // in the request.
        String mRequestTime = SPDateTimeUtil.formatToYMDHMSSS(System.currentTimeMillis());
        Map<String, String> pMap = new HashMap<>();
        pMap.put("orderRequestTime", mRequestTime);
        // Order numbers are added only when a request is given; the merchant number only when the
        // response has a result object. The time is always put.
        if (request != null) {
            pMap.put("mercantOrderNo", request.getOutTradeNo());
            pMap.put("payOrderNo", request.getPrepayId());
        }
        if (respone != null && respone.getResultObject() != null) {
            pMap.put("merchantNo", respone.getResultObject().getMchId());
        }
        SPAnalyUtils.addEvent(context, SPEventConstants.PREPAY_REQ, pMap, 3);
    }
}
