/*
 * Serializable bean carrying the fields of a payment authorization request: merchant and trade
 * numbers, prepay id, payment type, coupon and voucher ids, agreement number, password and a flag
 * for signing the password-free contract. No method in the class touches the private fields
 * directly. Each getter, setter and toString passes a distinct integer key and this instance
 * (setters also pass the new value) to x, and getters cast what comes back.
 */
package com.velvilor.wallet.pay.newpay.bean;

import com.security.inner.c8a7b1c.x;

import java.io.Serializable;

public class AuthPayRequest implements Serializable {
    /**
     * Fixed so serialized forms keep matching this class; changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7110719094961186223L;
    private String agreementNo;
    private String couponId;
    private String mchId;
    private String outTradeNo;
    private String payPwd;
    private String paymentType;
    private String prepayId;
    private boolean signWithoutPayPwdContract;
    private String voucherId;

    /**
     * The fields start at Java defaults: every String null and the boolean false.
     */
    public AuthPayRequest() {
    }

    public String getAgreementNo() {
        return (String)x.l(6960, this);
    }

    public String getCouponId() {
        return (String)x.l(6961, this);
    }

    public String getMchId() {
        return (String)x.l(6962, this);
    }

    public String getOutTradeNo() {
        return (String)x.l(6963, this);
    }

    public String getPayPwd() {
        return (String)x.l(6964, this);
    }

    public String getPaymentType() {
        return (String)x.l(6965, this);
    }

    public String getPrepayId() {
        return (String)x.l(6966, this);
    }

    public String getVoucherId() {
        return (String)x.l(6967, this);
    }

    /**
     * The boolean getter uses x.z rather than x.l, so its result needs no cast.
     */
    public boolean isSignWithoutPayPwdContract() {
        return x.z(6968, this);
    }

    public void setAgreementNo(String agreementNo) {
        x.v(6969, this, agreementNo);
    }

    public void setCouponId(String couponId) {
        x.v(6970, this, couponId);
    }

    public void setMchId(String mchId) {
        x.v(6971, this, mchId);
    }

    public void setOutTradeNo(String outTradeNo) {
        x.v(6972, this, outTradeNo);
    }

    public void setPayPwd(String payPwd) {
        x.v(6973, this, payPwd);
    }

    public void setPaymentType(String paymentType) {
        x.v(6974, this, paymentType);
    }

    public void setPrepayId(String prepayId) {
        x.v(6975, this, prepayId);
    }

    public void setSignWithoutPayPwdContract(boolean signWithoutPayPwdContract) {
        x.v(6976, this, signWithoutPayPwdContract);
    }

    public void setVoucherId(String voucherId) {
        x.v(6977, this, voucherId);
    }

    /**
     * Overrides Object.toString; the result of x.l is cast to String, and a non-String result
     * would throw ClassCastException.
     */
    public String toString() {
        return  (String)x.l(6978, this);
    }
}
