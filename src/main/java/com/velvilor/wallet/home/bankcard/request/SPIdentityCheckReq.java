package com.velvilor.wallet.home.bankcard.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * Checks a real name and ID number (SPAuthenticationResp).
 */
public class SPIdentityCheckReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/realname/v3/checkIdentity.htm";
    }
}
