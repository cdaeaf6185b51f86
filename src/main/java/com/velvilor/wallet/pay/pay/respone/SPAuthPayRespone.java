/*
 * Holds the pay platform's answer to authorising a payment. Success is judged from resultCode
 * alone, and the order, card, status and voucher details sit in the nested ResultObject. That
 * field has no initialiser and no setter here, so callers should check it for null before reading
 * the payment status.
 */
package com.velvilor.wallet.pay.pay.respone;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.pay.pay.bean.SPVoucherBO;

import java.io.Serializable;

/**
 * The pay platform's answer to authorising a payment (/payment/v3/unifiedpay/authorize.htm): "0"
 * for success like the cashier's; paymentStatus PAY_SUCCESS, PAY_FAIL, PAYING / PAY_ING.
 */
public class SPAuthPayRespone extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    /**
     * These two public strings are not set anywhere in this class, so they hold whatever a caller
     * writes into them.
     */
    public String mRequestTime;
    public String mResposeTime;
    private ResultObject resultObject;

    @Override
    public boolean isSuccessful() {
        // Success means exactly the string "0". A null code, "00" or " 0" all count as failure,
        // and putting the constant first keeps a null resultCode from throwing.
        return "0".equals(resultCode);
    }

    public ResultObject getResultObject() {
        return resultObject;
    }

    /**
     * Has getters only, so nothing in this class changes its values after they are filled in.
     */
    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 1L;

        private String acquireOrderNo;
        private String appName;
        private String bankName;
        private String cardNo;
        private String outTradeNo;
        /**
         * A caller that looks for an unfinished payment has to accept both in-progress spellings,
         * PAYING and PAY_ING, not just one.
         */
        private String paymentStatus;
        private String paymentStatusDesc;
        private String paymentTime;
        /**
         * A primitive boolean, so it reads false when the answer leaves it out; it is never null.
         */
        private boolean signWithoutPayPwdContractFlag;
        private String bioassayTicket;
        private SPVoucherBO voucher;

        public String getAcquireOrderNo() {
            return acquireOrderNo;
        }

        public String getAppName() {
            return appName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getPaymentStatusDesc() {
            return paymentStatusDesc;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public boolean isSignWithoutPayPwdContractFlag() {
            return signWithoutPayPwdContractFlag;
        }

        public String getBioassayTicket() {
            return bioassayTicket;
        }

        public SPVoucherBO getVoucher() {
            return voucher;
        }
    }
}
