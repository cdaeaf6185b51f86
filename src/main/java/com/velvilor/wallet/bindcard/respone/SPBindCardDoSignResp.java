package com.velvilor.wallet.bindcard.respone;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/** Result of the card signing step: the agreement number, the bound account and a pay-password request number. */
public class SPBindCardDoSignResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 1L;
        public String agreementNo;
        public String bankAccountId;
        public String setPayPwdRequestNo;
    }
}
