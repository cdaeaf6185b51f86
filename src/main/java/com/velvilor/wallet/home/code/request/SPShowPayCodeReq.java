/*
 * Supplies the operation path and host type 1 for the request that showPayCode sends with batchNo,
 * coordinate and payCode.
 */
package com.velvilor.wallet.home.code.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 显示付款码
 */
public class SPShowPayCodeReq extends SPBaseNetRequest {
    public SPShowPayCodeReq() {
    }

    @Override
    public String getOperation() {
        return "/paycode/show";
    }

    @Override
    public int getHostType() {
        return 1;
    }

}
