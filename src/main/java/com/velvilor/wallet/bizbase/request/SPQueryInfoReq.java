/*
 * Form POST to the default gateway host at "/realname/v3/queryInfo.htm", carrying whatever params
 * the caller adds.
 */
package com.velvilor.wallet.bizbase.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * The user's real-name information (SPQueryRNInfoResp).
 */
public class SPQueryInfoReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/realname/v3/queryInfo.htm";
    }
}
