/*
 * Supplies the operation path and host type 1 for the parameterless acknowledgement that
 * paycodeKnow sends when the dialog closes.
 */
package com.velvilor.wallet.home.code.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 付款码关闭弹窗通知已读
 */
public class SPCodeKnowReq extends SPBaseNetRequest {
    public SPCodeKnowReq() {
    }

    @Override
    public String getOperation() {
        return "/paycode/know";
    }

    @Override
    public int getHostType() {
        return 1;
    }

}
