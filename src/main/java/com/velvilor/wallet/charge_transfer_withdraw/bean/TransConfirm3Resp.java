/*
 * Transfer-confirmation response. Its ResultObject says whether signing or a validation code is
 * needed, carries the acquire-order, request and order numbers, and gives the bank name, bank
 * code, card number and mobile.
 */
package com.velvilor.wallet.charge_transfer_withdraw.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

public class TransConfirm3Resp extends BaseResp {
    private static final long serialVersionUID = 62784551131322165L;
    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = -6197636642535942205L;
        public boolean needSign;
        public boolean needValidCode;
        public String acquireOrderNo;
        public String requestNo;
        public String orderId;

        public String bankName;
        public String bankCode;
        public String cardNo;
        public String mobile;
        /**
         * A string, not a primitive boolean like the two flags above, so it can be null as well as
         * carry a value.
         */
        public String needSendSms; // 是否需要发送短信外层传递状态；
    }
}
