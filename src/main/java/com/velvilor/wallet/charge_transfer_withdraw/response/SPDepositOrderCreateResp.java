package com.velvilor.wallet.charge_transfer_withdraw.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/** The deposit order the server made from the chosen card: the card it charged, and a liveness ticket when the risk check wants one. */
public class SPDepositOrderCreateResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 1L;
        public String acquireOrderNo;
        public String bankName;
        public String cardNo;
        public String bioassayTicket;
    }
}
