/*
 * Holds the wallet's switch values under resultObject as server text; a switch missing from the
 * answer stays null rather than "0", so callers must tell absent from off.
 */
package com.velvilor.wallet.bizbase.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/**
 * The wallet's switches: values are "1"/"0" texts; v is the config version.
 */
public class SPHomeConfigResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    /**
     * Null when the answer carries no result object, and then no switch can be read.
     */
    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 1L;

        public String v;
        public String globalMaintain;
        public String signProtocolCheck;
        public String withoutPayPwdSignSwitch;
        public String withoutPwdBtn;
    }
}
