package com.velvilor.wallet.pay.pay.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The cashier's view of an order (answer of the unified pay request): amounts in fen (original,
 * discount, to pay), merchant and order numbers, how the payer must confirm (authenticationType
 * PWD_VERIFY or CONFIRM_WITHOUT_PWD), coupons and discounts, and the secret-free contract offer.
 */
public class SPCashierResultObject implements Serializable {
    private static final long serialVersionUID = 1L;

    private String actPaymentAmount;
    private String appName;
    private String authenticationType;
    private String body;
    private List<SPCouponDetails> couponDetails;
    private String discountAmount;
    private List<SPDiscountDetails> discountDetails;
    private boolean hasMarketing;
    private String mchId;
    private boolean needAuthenticate;
    private String origOrderAmount;
    private String outTradeNo;
    private PaymentResult paymentResult;
    private boolean showWithoutPayPwdContract;
    private List<SPVoucherBO> vouchers;
    private WithoutPayPwdContract withoutPayPwdContract;

    public String getActPaymentAmount() {
        return actPaymentAmount;
    }

    public String getAppName() {
        return appName;
    }

    public String getAuthenticationType() {
        return authenticationType;
    }

    public String getBody() {
        return body;
    }

    public List<SPCouponDetails> getCouponDetails() {
        return couponDetails;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public List<SPDiscountDetails> getDiscountDetails() {
        return discountDetails;
    }

    public boolean isHasMarketing() {
        return hasMarketing;
    }

    public String getMchId() {
        return mchId;
    }

    public boolean isNeedAuthenticate() {
        return needAuthenticate;
    }

    public String getOrigOrderAmount() {
        return origOrderAmount;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public PaymentResult getPaymentResult() {
        return paymentResult;
    }

    public boolean isShowWithoutPayPwdContract() {
        return showWithoutPayPwdContract;
    }

    public List<SPVoucherBO> getVouchers() {
        return vouchers;
    }

    public WithoutPayPwdContract getWithoutPayPwdContract() {
        return withoutPayPwdContract;
    }

    /** The pending payment's SMS step: request number and the phone it goes to. */
    public static class PaymentResult implements Serializable {
        private static final long serialVersionUID = 1L;

        private String requestNo;
        private String mobileNo;

        public String getRequestNo() {
            return requestNo;
        }

        public String getMobileNo() {
            return mobileNo;
        }
    }

    /** The offer to pay without password from now on: who signs it, its plan and title. */
    public static class WithoutPayPwdContract implements Serializable {
        private static final long serialVersionUID = 1L;

        private String withoutPayPwdMember;
        private String planDescription;
        private String contractTitle;

        public String getWithoutPayPwdMember() {
            return withoutPayPwdMember;
        }

        public String getPlanDescription() {
            return planDescription;
        }

        public String getContractTitle() {
            return contractTitle;
        }
    }
}
