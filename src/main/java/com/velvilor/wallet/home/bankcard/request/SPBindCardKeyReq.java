package com.velvilor.wallet.home.bankcard.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * The token of a card binding on a page (SPBindCardH5KeyResp).
 */
public class SPBindCardKeyReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/bindcard/v3/getH5RequestNo.htm";
    }
}
