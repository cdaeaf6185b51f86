package com.velvilor.wallet.home.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * Checks the ID number the user typed against the account's before a pay password is set (SPVerifyIDCardResp).
 */
public class SPValidatorIdCardReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/payPwd/v3/checkIdCard.htm";
    }
}
