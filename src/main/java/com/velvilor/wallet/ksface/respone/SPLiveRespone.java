/*
 * The liveness state is in resultObject.bioassayAuthStatus. getErrorCode and getErrorMessage
 * return the base resultCode and resultMessage unchanged, under other names.
 */
package com.velvilor.wallet.ksface.respone;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/** A liveness check's state on the server ("ING" while it is being judged). */
public class SPLiveRespone extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    private ResultObject resultObject;

    public ResultObject getResultObject() {
        return resultObject;
    }

    /**
     * Returns the same value as resultCode, with no mapping or default applied.
     */
    public String getErrorCode() {
        return resultCode;
    }

    public String getErrorMessage() {
        return resultMessage;
    }

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 1L;
        private String bioassayAuthStatus;

        public String getBioassayAuthStatus() {
            return bioassayAuthStatus;
        }
    }
}
