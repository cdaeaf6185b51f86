/*
 * Response to a pre-withdraw request that keeps its fields private behind getters and setters,
 * unlike the public fields of its sibling beans. It overrides isSuccess to return its own success
 * field. A caller therefore sees this class's flag, not any state BaseResp keeps. The nested
 * ResultObject holds the pre-withdraw id, the payment fee and its minimum, the amount actually
 * paid out, and a rate.
 */
package com.velvilor.wallet.charge_transfer_withdraw.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

public class PreWithdrawResp extends BaseResp {
    private static final long serialVersionUID = 853319123734433916L;
    /**
     * A primitive, so it reads false until setSuccess is called. isSuccess reads only this field.
     */
    private boolean success;
    private ResultObject resultObject;

    @Override
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ResultObject getResultObject() {
        return resultObject;
    }

    public void setResultObject(ResultObject resultObject) {
        this.resultObject = resultObject;
    }

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = -4134512733803531529L;
        private String preWithdrawId;
        private String paymentFee;
        private String minPaymentFee;
        /**
         * Amounts, fees and the rate are strings, so a caller must parse them before any
         * arithmetic or comparison.
         */
        private String realityWithdrawAmount;
        private String rate;

        public String getPreWithdrawId() {
            return preWithdrawId;
        }

        public void setPreWithdrawId(String preWithdrawId) {
            this.preWithdrawId = preWithdrawId;
        }

        public String getRealityWithdrawAmount() {
            return realityWithdrawAmount;
        }

        public void setRealityWithdrawAmount(String realityWithdrawAmount) {
            this.realityWithdrawAmount = realityWithdrawAmount;
        }

        public String getPaymentFee() {
            return paymentFee;
        }

        public void setPaymentFee(String paymentFee) {
            this.paymentFee = paymentFee;
        }

        public String getMinPaymentFee() {
            return minPaymentFee;
        }

        public void setMinPaymentFee(String minPaymentFee) {
            this.minPaymentFee = minPaymentFee;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}
