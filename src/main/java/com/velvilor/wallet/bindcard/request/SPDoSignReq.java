/*
 * Request that only names the server operation path for completing the card signing.
 */
package com.velvilor.wallet.bindcard.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 执行签约：预签约请求号与短信验证码
 */
public class SPDoSignReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/hps/doSign.htm";
    }
}
