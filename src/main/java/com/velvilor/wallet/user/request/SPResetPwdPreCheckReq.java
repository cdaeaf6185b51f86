/*
 * Names the reset pre-check endpoint; the caller adds cardNo and certNo before sending.
 */
package com.velvilor.wallet.user.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 重置支付密码预检：本人的银行卡号与身份证号
 */
public class SPResetPwdPreCheckReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/payPwd/resetPwdPreCheck.htm";
    }
}
