package com.velvilor.wallet.charge_transfer_withdraw.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/** The confirmed withdrawal: the card the money goes to, and a liveness ticket when the risk check wants one. */
public class SPWithdrawConfirmResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    private ResultObject resultObject;

    public ResultObject getResultObject() {
        return resultObject;
    }

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 1L;
        private String withdrawId;
        private String bankName;
        private String cardNo;
        private String bioassayTicket;

        public String getBankName() {
            return bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getBioassayTicket() {
            return bioassayTicket;
        }
    }
}
