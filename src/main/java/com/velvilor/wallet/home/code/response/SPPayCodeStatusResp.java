package com.velvilor.wallet.home.code.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

/**
 * The pay code's state for the user (open, suspended, or whether its notice was read).
 */
public class SPPayCodeStatusResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    private String status;

    public String getStatus() {
        return status;
    }
}
