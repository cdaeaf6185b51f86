/*
 * Only names the confirm-reset endpoint; callers add the parameters before sending.
 */
package com.velvilor.wallet.user.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 重置支付密码确认：请求号、两次输入的新密码
 */
public class SPConfirmResetPwdReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/payPwd/confirmResetPwd2.htm";
    }
}
