package com.velvilor.wallet.bizbase.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * The wallet switches named by param "v" (SPHomeConfigResp).
 */
public class SPQueryConfigReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/app/qry/setup.htm";
    }
}
