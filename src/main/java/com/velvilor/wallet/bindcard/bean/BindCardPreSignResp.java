package com.velvilor.wallet.bindcard.bean;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/** The card pre-signing: the request number the SMS code is checked under. */
public class BindCardPreSignResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 1L;
        public String requestNo;
    }
}
