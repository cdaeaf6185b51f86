package com.velvilor.wallet.home.bankcard.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/**
 * The way a card is bound: signWay "H5" (on a page) or the app's own steps.
 */
public class SPBindCardEntryResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 1L;

        public String signWay;
    }
}
