package com.velvilor.wallet.bizbase.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * The user's wallet facts (SPHomeCztInfoResp); isNeedPaymentTool "Y" adds the payment tools.
 */
public class SPQueryInfoV3Req extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/query/v3/queryInfos.htm";
    }
}
