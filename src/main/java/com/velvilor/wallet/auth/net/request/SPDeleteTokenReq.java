package com.velvilor.wallet.auth.net.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * Ends the wallet session on the server (the host's and the gateway's token), sent on logout.
 */
public class SPDeleteTokenReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/thirdLogin/deleteToken.htm";
    }
}
