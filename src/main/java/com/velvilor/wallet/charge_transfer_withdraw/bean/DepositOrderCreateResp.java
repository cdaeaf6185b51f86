/*
 * Response to creating a deposit order, built on BaseResp. Its Serializable ResultObject carries
 * the bank and card details, two flags for whether signing or a validation code is needed, and the
 * request, acquire-order, agreement and deposit identifiers.
 */
package com.velvilor.wallet.charge_transfer_withdraw.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

/**
 * 和支付服务器交互的bean
 */
public class DepositOrderCreateResp extends BaseResp {
    private static final long serialVersionUID = -2115733411328912758L;
    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 8376679061277274841L;
        public String bankCode;
        public String bankName;
        public String cardNo;
        public String mobile;
        /**
         * Primitive booleans, so a missing value reads as false.
         */
        public boolean needSign;
        public boolean needValidCode;
        public String requestNo;
        public String acquireOrderNo;
        public String agreementNo;
        public String depositId;
    }
}
