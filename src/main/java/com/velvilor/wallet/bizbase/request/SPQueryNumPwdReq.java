package com.velvilor.wallet.bizbase.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * Whether the user has set a pay password.
 */
public class SPQueryNumPwdReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/payPwd/isSetDigitPwd.htm";
    }
}
