/*
 * Names the endpoint that sends the reset code; this class adds no parameters itself.
 */
package com.velvilor.wallet.user.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 重置支付密码发送验证码（发到账户手机）
 */
public class SPResetPPSendSmsReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/payPwd/resetPayPwdSendSms.htm";
    }
}
