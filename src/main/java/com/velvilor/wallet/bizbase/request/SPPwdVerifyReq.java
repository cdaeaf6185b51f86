package com.velvilor.wallet.bizbase.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * Checks the pay password (param payPwd).
 */
public class SPPwdVerifyReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/payPwd/checkPwd.htm";
    }
}
