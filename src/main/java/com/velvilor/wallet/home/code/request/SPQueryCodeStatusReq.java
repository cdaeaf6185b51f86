package com.velvilor.wallet.home.code.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 付款码支付状态查询 (the state of the payment made with a code, SPPayCodeAuthResp)
 */
public class SPQueryCodeStatusReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/paycode/status/query";
    }

    @Override
    public int getHostType() {
        return 1;
    }
}
