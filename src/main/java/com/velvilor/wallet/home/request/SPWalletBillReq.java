package com.velvilor.wallet.home.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * One page of the wallet bill (SPWalletDetailResp): pageNo, pageSize.
 */
public class SPWalletBillReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/bill/v3/queryBills.htm";
    }
}
