/*
 * Holds the server's pre-withdraw answer in a nested ResultObject. Most of its fields are private
 * and read through getters, while bioassayTicket is public and read directly. Amounts stay as the
 * server's strings, with no parsing or checking here, so callers must convert and validate them.
 */
package com.velvilor.wallet.charge_transfer_withdraw.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/** The withdrawal pre-order: its id, the fee (and the least fee) and what reaches the card, in yuan. */
public class SPPreWithdrawResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    public ResultObject resultObject;

    public ResultObject getResultObject() {
        return resultObject;
    }

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 1L;
        private String preWithdrawId;
        private String paymentFee;
        private String minPaymentFee;
        private String realityWithdrawAmount;
        public String bioassayTicket;

        public String getPreWithdrawId() {
            return preWithdrawId;
        }

        public String getPaymentFee() {
            return paymentFee;
        }

        public String getMinPaymentFee() {
            return minPaymentFee;
        }

        public String getRealityWithdrawAmount() {
            return realityWithdrawAmount;
        }
    }
}
