package com.velvilor.wallet.bindcard.respone;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/** The card number read from a card photo, and the cut-out image of the number. */
public class SPRecognizeBankCardResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    private ResultObject resultObject;

    public ResultObject getResultObject() {
        return resultObject;
    }

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 1L;
        private String cardNo;
        private String cardNoImg;

        public String getCardNo() {
            return cardNo;
        }

        public String getCardNoImg() {
            return cardNoImg;
        }
    }
}
