/*
 * Serializable bean for the details returned after an authorization attempt: order and request
 * numbers, bank card, mobile numbers, payment status and time, signing flags and the applied
 * VoucherBO. The private fields are reached only through accessors, each of which passes an
 * integer key and this instance to x. Seven public fields (merchantOrederNo, needSendSms,
 * needSign, orderId, payStatus, payStatusDesc, payTime) have no accessor, so callers read and
 * write them directly.
 */
package com.velvilor.wallet.pay.newpay.bean;

import com.security.inner.c8a7b1c.x;

import java.io.Serializable;

public class AuthResultObject implements Serializable {
    private static final long serialVersionUID = -3947836224724330593L;
    private String acquireOrderNo;
    private String appName;
    private String bankCode;
    private String bankName;
    private String cardNo;
    /**
     * Public with no getter or setter; code that uses it must match this exact spelling.
     */
    public String merchantOrederNo;
    private String mobileNo;
    private boolean needRepeatSign;
    /**
     * needSendSms is a String, not a boolean, so callers compare its text to decide.
     */
    public String needSendSms;
    /**
     * Read and written directly; it is separate from the private needRepeatSign, which goes
     * through x.z and x.v.
     */
    public boolean needSign;
    public String orderId;
    private String outTradeNo;
    /**
     * payStatus, payStatusDesc and payTime are public fields apart from the private paymentStatus,
     * paymentStatusDesc and paymentTime; the getters and setters below belong to the payment*
     * group only.
     */
    public String payStatus;
    public String payStatusDesc;
    public String payTime;
    private String paymentStatus;
    private String paymentStatusDesc;
    private String paymentTime;
    private String requestNo;
    private String signMobileNo;
    private boolean signWithoutPayPwdContractFlag;
    /**
     * Voucher attached to this result, using the same VoucherBO type the coupon list shows.
     */
    private VoucherBO voucher;

    public AuthResultObject() {
    }

    public String getAcquireOrderNo() {
         return (String)x.l(6987, this);
    }

    public String getAppName() {
        return (String)x.l(6988, this);
    }

    public String getBankCode() {
         return (String)x.l(6989, this);
    }

    public String getBankName() {
         return (String)x.l(6990, this);
    }

    public String getCardNo() {
         return (String)x.l(6991, this);
    }

    public String getMobileNo() {
         return (String)x.l(6992, this);
    }

    public String getOutTradeNo() {
         return (String)x.l(6993, this);
    }

    public String getPaymentStatus() {
         return (String)x.l(6994, this);
    }

    public String getPaymentStatusDesc() {
         return (String)x.l(6995, this);
    }

    public String getPaymentTime() {
         return (String)x.l(6996, this);
    }

    public String getRequestNo() {
         return (String)x.l(6997, this);
    }

    public String getSignMobileNo() {
        return  (String)x.l(6998, this);
    }

    /**
     * The result of x.l is cast to VoucherBO; a null result passes the cast and reaches the caller
     * as null.
     */
    public VoucherBO getVoucher() {
        return  (VoucherBO)x.l(6999, this);
    }

    /**
     * Both boolean getters use x.z, so no cast or unboxing appears here.
     */
    public boolean isNeedRepeatSign() {
        return x.z(7000, this);
    }

    public boolean isSignWithoutPayPwdContractFlag() {
        return x.z(7001, this);
    }

    public void setAcquireOrderNo(String acquireOrderNo) {
        x.v(7002, this, acquireOrderNo);
    }

    public void setAppName(String appName) {
        x.v(7003, this, appName);
    }

    public void setBankCode(String bankCode) {
        x.v(7004, this, bankCode);
    }

    public void setBankName(String bankName) {
        x.v(7005, this, bankName);
    }

    public void setCardNo(String cardNo) {
        x.v(7006, this, cardNo);
    }

    public void setMobileNo(String mobileNo) {
        x.v(7007, this, mobileNo);
    }

    public void setNeedRepeatSign(boolean needRepeatSign) {
        x.v(7008, this, needRepeatSign);
    }

    public void setOutTradeNo(String outTradeNo) {
        x.v(7009, this, outTradeNo);
    }

    public void setPaymentStatus(String paymentStatus) {
        x.v(7010, this, paymentStatus);
    }

    public void setPaymentStatusDesc(String paymentStatusDesc) {
        x.v(7011, this, paymentStatusDesc);
    }

    public void setPaymentTime(String paymentTime) {
        x.v(7012, this, paymentTime);
    }

    public void setRequestNo(String requestNo) {
        x.v(7013, this, requestNo);
    }

    public void setSignMobileNo(String signMobileNo) {
        x.v(7014, this, signMobileNo);
    }

    public void setSignWithoutPayPwdContractFlag(boolean signWithoutPayPwdContractFlag) {
        x.v(7015, this, signWithoutPayPwdContractFlag);
    }

    public void setVoucher(VoucherBO voucher) {
        x.v(7016, this, voucher);
    }

    /**
     * Overrides Object.toString with the String cast result of x.l.
     */
    public String toString() {
        return (String)x.l(7017, this);
    }
}
