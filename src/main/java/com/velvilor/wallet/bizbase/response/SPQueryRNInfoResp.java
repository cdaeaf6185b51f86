/*
 * Carries the real name and ID number under resultObject, read from a server answer; either one
 * stays null when the answer lacks it, and the nested object is Serializable so it can travel with
 * the response.
 */
package com.velvilor.wallet.bizbase.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/**
 * The user's real-name information.
 */
public class SPQueryRNInfoResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 1L;

        public String trueName;
        public String certNo;
    }
}
