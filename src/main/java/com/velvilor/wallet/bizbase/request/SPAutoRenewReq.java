package com.velvilor.wallet.bizbase.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * Signs an automatic renewal (password-free payment) with the pay password.
 */
public class SPAutoRenewReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/autoPay/sign.htm";
    }
}
