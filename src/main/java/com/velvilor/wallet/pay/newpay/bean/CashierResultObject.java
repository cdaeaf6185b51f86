/*
 * Describes what the cashier screen works with before paying: original, discount and actual
 * amounts, coupon and discount detail lists, available vouchers, the payment result, whether and
 * how to authenticate, and a password-free contract offer with its own show flag. Each accessor
 * passes an integer key and this instance to x. The list getters cast to a generic List, and that
 * cast is unchecked.
 */
package com.velvilor.wallet.pay.newpay.bean;

import com.velvilor.wallet.pay.bean.PaymentResult;
import com.security.inner.c8a7b1c.x;

import java.io.Serializable;
import java.util.List;

public class CashierResultObject implements Serializable {
    private static final long serialVersionUID = 4318415554390737807L;
    /**
     * The amounts are Strings, so any arithmetic or comparison needs parsing first; as text,
     * "10.00" sorts before "9.00".
     */
    private String actPaymentAmount;
    private String appName;
    private String authenticationType;
    private String body;
    /**
     * The three lists stay null until their setters run; a fresh instance returns null rather than
     * an empty list only if x gives back the field value.
     */
    private List<CouponDetails> couponDetails;
    private String discountAmount;
    private List<DiscountDetails> discountDetails;
    private boolean hasMarketing;
    private String mchId;
    private boolean needAuthenticate;
    private String origOrderAmount;
    private String outTradeNo;
    private PaymentResult paymentResult;
    /**
     * The show flag is kept apart from the contract object, so the contract may be present while
     * the flag is false.
     */
    private boolean showWithoutPayPwdContract;
    private List<VoucherBO> vouchers;
    private WithoutPayPwdContract withoutPayPwdContract;

    public CashierResultObject() {
    }

    public String getActPaymentAmount() {
         return (String)x.l(7027, this);
    }

    public String getAppName() {
       return  (String)x.l(7028, this);
    }

    public String getAuthenticationType() {
         return  (String)x.l(7029, this);
    }

    public String getBody() {
         return (String)x.l(7030, this);
    }

    public List<CouponDetails> getCouponDetails() {
         // Unchecked cast: a list holding another element type passes here and throws
         // ClassCastException only where an element is read as CouponDetails. The same applies to
         // the discount and voucher list getters.
         return (List<CouponDetails>)x.l(7031, this);
    }

    public String getDiscountAmount() {
         return  (String)x.l(7032, this);
    }

    public List<DiscountDetails> getDiscountDetails() {
         return (List<DiscountDetails>)x.l(7033, this);
    }

    public String getMchId() {
         return (String)x.l(7034, this);
    }

    public String getOrigOrderAmount() {
        return  (String)x.l(7035, this);
    }

    public String getOutTradeNo() {
        return (String)x.l(7036, this);
    }

    public PaymentResult getPaymentResult() {
        return (PaymentResult)x.l(7037, this);
    }

    public List<VoucherBO> getVouchers() {
        return (List<VoucherBO>)x.l(7038, this);
    }

    public WithoutPayPwdContract getWithoutPayPwdContract() {
        return (WithoutPayPwdContract)x.l(7039, this);
    }

    /**
     * The three boolean getters use x.z and need no cast.
     */
    public boolean isHasMarketing() {
        return  x.z(7040, this);
    }

    public boolean isNeedAuthenticate() {
        return  x.z(7041, this);
    }

    public boolean isShowWithoutPayPwdContract() {
        return  x.z(7042, this);
    }

    public void setActPaymentAmount(String actPaymentAmount) {
        x.v(7043, this, actPaymentAmount);
    }

    public void setAppName(String appName) {
        x.v(7044, this, appName);
    }

    public void setAuthenticationType(String authenticationType) {
        x.v(7045, this, authenticationType);
    }

    public void setBody(String body) {
        x.v(7046, this, body);
    }

    public void setCouponDetails(List<CouponDetails> couponDetails) {
        x.v(7047, this, couponDetails);
    }

    public void setDiscountAmount(String discountAmount) {
        x.v(7048, this, discountAmount);
    }

    public void setDiscountDetails(List<DiscountDetails> discountDetails) {
        x.v(7049, this, discountDetails);
    }

    public void setHasMarketing(boolean hasMarketing) {
        x.v(7050, this, hasMarketing);
    }

    public void setMchId(String mchId) {
        x.v(7051, this, mchId);
    }

    public void setNeedAuthenticate(boolean needAuthenticate) {
        x.v(7052, this, needAuthenticate);
    }

    public void setOrigOrderAmount(String origOrderAmount) {
        x.v(7053, this, origOrderAmount);
    }

    public void setOutTradeNo(String outTradeNo) {
        x.v(7054, this, outTradeNo);
    }

    public void setPaymentResult(PaymentResult paymentResult) {
        x.v(7055, this, paymentResult);
    }

    public void setShowWithoutPayPwdContract(boolean showWithoutPayPwdContract) {
        x.v(7056, this, showWithoutPayPwdContract);
    }

    /**
     * Hands the list reference to x; whether it is copied depends on x.
     */
    public void setVouchers(List<VoucherBO> vouchers) {
        x.v(7057, this, vouchers);
    }

    public void setWithoutPayPwdContract(WithoutPayPwdContract withoutPayPwdContract) {
        x.v(7058, this, withoutPayPwdContract);
    }

    /**
     * Overrides Object.toString with the String cast result of x.l.
     */
    public String toString() {
        return (String)x.l(7059, this);
    }
}
