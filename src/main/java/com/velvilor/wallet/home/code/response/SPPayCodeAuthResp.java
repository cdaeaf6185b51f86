/*
 * Holds the answer of a pay-code status query: the order number, merchant, amount, payment status
 * and its text, the agreement number and payment type used, and the prepay and merchant ids.
 */
package com.velvilor.wallet.home.code.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/**
 * The state of the payment a merchant started with the shown code.
 */
public class SPPayCodeAuthResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    /**
     * Has only a getter, so readers cannot replace it; check it for null before reading its
     * fields.
     */
    private ResultObject resultObject;

    public ResultObject getResultObject() {
        return resultObject;
    }

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 1L;

        private String outTradeNo;
        private String merchantName;
        /**
         * The amount is kept as the text the server sent, so convert it before doing any
         * arithmetic.
         */
        private String totalFee;
        private String paymentStatus;
        private String paymentStatusDesc;
        private String agreementNo;
        private String paymentType;
        private String prepayId;
        private String mchId;

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getPaymentStatusDesc() {
            return paymentStatusDesc;
        }

        public String getAgreementNo() {
            return agreementNo;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getMchId() {
            return mchId;
        }
    }
}
