/*
 * Names the code-check endpoint; the caller adds the typed code as validCode.
 */
package com.velvilor.wallet.user.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 重置支付密码验证验证码，通过后给出请求号
 */
public class SPResetPPVerifySmsReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/payPwd/resetPayPwdVerifySms.htm";
    }
}
