package com.velvilor.wallet.home.bankcard.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * Which way a card is bound: in the app or on a page (SPBindCardEntryResp).
 */
public class SPRouteH5BindCardReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/bindcard/v3/routeSignWay.htm";
    }
}
