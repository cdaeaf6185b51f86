/*
 * Withdrawal-confirmation response. Its ResultObject holds the order and withdraw ids, the bank
 * name and code, the card number, the withdraw time and a source, all as strings.
 */
package com.velvilor.wallet.charge_transfer_withdraw.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

public class WithdrawConfirmResp extends BaseResp {
    private static final long serialVersionUID = 8533991237344339986L;
    /**
     * The qualified type names the nested class declared below, the same one as the plain
     * ResultObject.
     */
    public WithdrawConfirmResp.ResultObject resultObject;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = -4134540733803531529L;
        public String orderId;
        public String withdrawId;
        public String bankName;
        public String bankCode;
        public String cardNo;
        public String withdrawTime;
        public String source;
    }
}
