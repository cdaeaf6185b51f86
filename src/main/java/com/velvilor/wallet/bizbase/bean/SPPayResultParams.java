/*
 * Carries what a result page shows about a finished payment, deposit, withdrawal or transfer, as
 * plain values with no logic of its own. A few fields are public and are set directly; the rest
 * are private and go through getters and setters. Nothing is checked or converted: every value is
 * returned exactly as it was set, and an unset text reads as null.
 */
package com.velvilor.wallet.bizbase.bean;

import com.velvilor.wallet.pay.pay.bean.SPVoucherBO;

import java.io.Serializable;

/**
 * What a result page shows about a finished payment, deposit, withdrawal or transfer; fragment_id
 * picks the result page (success, fail, default).
 */
public class SPPayResultParams implements Serializable {
    /**
     * Kept fixed so that adding or removing fields does not on its own make earlier serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * These public fields have no accessors, so callers read and write them directly.
     */
    public String resultCode;
    public String resultMsg;
    public String loginName;
    public String payeeName;
    public String remark;
    private String appName;
    private String bankName;
    private String cardNo;
    /**
     * A boolean is false and fragment_id is 0 until their setters are called.
     */
    private boolean defaultOpen;
    private int fragment_id;
    private String goodsInfo;
    private String merchantNo;
    private String merchantOrderNo;
    private String merchantName;
    private String orderId;
    private boolean signWithoutPayPwdContractFlag;
    /**
     * Amounts and times are kept as text, exactly as they were set; no number or date is parsed
     * here.
     */
    private String tradeAmount;
    private String tradeTime;
    /**
     * Java serialization writes this field too, so a non-null voucher must itself be serializable,
     * or serializing the whole object fails.
     */
    private SPVoucherBO voucherBO;
    private String withDrawRateAmount;
    /**
     * These fields keep their m prefix in the accessor names below, for example getmPayType and
     * setmPayType.
     */
    private String mOrderAmountOld;
    private String mOrderAmountFavourable;
    private String mPayType;
    private String mReason;
    private String mRequestTime;
    private String mResponseTime;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public boolean isDefaultOpen() {
        return defaultOpen;
    }

    public void setDefaultOpen(boolean defaultOpen) {
        this.defaultOpen = defaultOpen;
    }

    /**
     * The underscore in the field name carries into its accessor names: getFragment_id and
     * setFragment_id.
     */
    public int getFragment_id() {
        return fragment_id;
    }

    public void setFragment_id(int fragment_id) {
        this.fragment_id = fragment_id;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public void setMerchantOrderNo(String merchantOrderNo) {
        this.merchantOrderNo = merchantOrderNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isSignWithoutPayPwdContractFlag() {
        return signWithoutPayPwdContractFlag;
    }

    public void setSignWithoutPayPwdContractFlag(boolean signWithoutPayPwdContractFlag) {
        this.signWithoutPayPwdContractFlag = signWithoutPayPwdContractFlag;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public SPVoucherBO getVoucherBO() {
        return voucherBO;
    }

    public void setVoucherBO(SPVoucherBO voucherBO) {
        this.voucherBO = voucherBO;
    }

    public String getWithDrawRateAmount() {
        return withDrawRateAmount;
    }

    public void setWithDrawRateAmount(String withDrawRateAmount) {
        this.withDrawRateAmount = withDrawRateAmount;
    }

    /**
     * The accessor is spelled getmOrderAmountOld, not getOrderAmountOld, and callers must use that
     * spelling.
     */
    public String getmOrderAmountOld() {
        return mOrderAmountOld;
    }

    public void setmOrderAmountOld(String mOrderAmountOld) {
        this.mOrderAmountOld = mOrderAmountOld;
    }

    public String getmOrderAmountFavourable() {
        return mOrderAmountFavourable;
    }

    public void setmOrderAmountFavourable(String mOrderAmountFavourable) {
        this.mOrderAmountFavourable = mOrderAmountFavourable;
    }

    public String getmPayType() {
        return mPayType;
    }

    public void setmPayType(String mPayType) {
        this.mPayType = mPayType;
    }

    public String getmReason() {
        return mReason;
    }

    public void setmReason(String mReason) {
        this.mReason = mReason;
    }

    public String getmRequestTime() {
        return mRequestTime;
    }

    public void setmRequestTime(String mRequestTime) {
        this.mRequestTime = mRequestTime;
    }

    public String getmResponseTime() {
        return mResponseTime;
    }

    public void setmResponseTime(String mResponseTime) {
        // Like every setter here, this one stores the value as given, including null.
        this.mResponseTime = mResponseTime;
    }
}
