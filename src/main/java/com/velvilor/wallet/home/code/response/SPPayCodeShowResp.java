package com.velvilor.wallet.home.code.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

/**
 * The server's answer to a code being shown: the batch and the code's state.
 */
public class SPPayCodeShowResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    private String batchNo;
    private String payCodeStatus;

    public String getBatchNo() {
        return batchNo;
    }

    public String getPayCodeStatus() {
        return payCodeStatus;
    }
}
