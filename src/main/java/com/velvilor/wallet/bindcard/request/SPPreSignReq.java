/*
 * Request that only names the server operation path for card pre-signing.
 */
package com.velvilor.wallet.bindcard.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 绑卡预签约：银行、卡号、卡类型、姓名、证件号、预留手机号；发送短信验证码
 */
public class SPPreSignReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/hps/preSign.htm";
    }
}
