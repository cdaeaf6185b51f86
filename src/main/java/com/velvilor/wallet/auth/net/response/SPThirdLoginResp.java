package com.velvilor.wallet.auth.net.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/**
 * The server's answer to a token exchange: the wallet user's login name, member id and the
 * wallet token (thirdToken) later requests carry.
 */
public class SPThirdLoginResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 1L;

        public String loginName;
        public String memberId;
        public String thirdToken;
    }
}
