/*
 * A mutable holder that the cashier fills through setters before sending the authorisation. Until
 * a setter is called, each String field is null and signWithoutPayPwdContract is false. The class
 * itself does no checking, so what gets sent is exactly what was set.
 */
package com.velvilor.wallet.pay.pay.bean;

import java.io.Serializable;

/** What the cashier sends to authorise a payment: order, payment tool, password, coupon. */
public class SPAuthPayRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    private String agreementNo;
    private String couponId;
    /**
     * Same names as the merchant and order numbers in SPCashierResultObject (mchId, outTradeNo),
     * so values can be copied across one for one.
     */
    private String mchId;
    private String outTradeNo;
    private String payPwd;
    private String paymentType;
    private String prepayId;
    /**
     * As a primitive boolean, an unset value is false, so the flag is sent as false unless
     * setSignWithoutPayPwdContract(true) is called.
     */
    private boolean signWithoutPayPwdContract;
    /**
     * Kept apart from couponId, so either one can be set while the other stays null.
     */
    private String voucherId;

    public String getAgreementNo() {
        return agreementNo;
    }

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public boolean isSignWithoutPayPwdContract() {
        return signWithoutPayPwdContract;
    }

    public void setSignWithoutPayPwdContract(boolean signWithoutPayPwdContract) {
        this.signWithoutPayPwdContract = signWithoutPayPwdContract;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }
}
