/*
 * Supplies the operation path and host type 1 for the request that updateCodeStatus sends with a
 * password and a status.
 */
package com.velvilor.wallet.home.code.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 设置付款码关闭和开通
 */
public class SPUpdateStatusReq extends SPBaseNetRequest {
    public SPUpdateStatusReq() {
    }

    @Override
    public String getOperation() {
        return "/paycode/func/set";
    }

    @Override
    public int getHostType() {
        return 1;
    }

}
