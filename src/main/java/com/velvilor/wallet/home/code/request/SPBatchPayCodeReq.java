/*
 * Supplies the operation path and host type 1 for the batch pay-code request that getBatchPayCode
 * sends with a coordinate parameter.
 */
package com.velvilor.wallet.home.code.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 付款码Request
 */
public class SPBatchPayCodeReq extends SPBaseNetRequest {
    public SPBatchPayCodeReq() {
    }

    @Override
    public String getOperation() {
        return "/paycode/batch/get";
    }

    @Override
    public int getHostType() {
        return 1;
    }

}
