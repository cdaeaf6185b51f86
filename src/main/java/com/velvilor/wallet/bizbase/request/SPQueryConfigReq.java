package com.velvilor.wallet.bizbase.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * The wallet's switches (SPHomeConfigResp); param "v" names a switch or the config version the client has.
 */
public class SPQueryConfigReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/app/qry/setup.htm";
    }
}
