/*
 * Gives the base network request the feedback submission path and inherits everything else.
 */
package com.velvilor.wallet.home.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * The user's feedback (SPFeedBackResp).
 */
public class SPFeedBackReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/feedback/v3/submit.htm";
    }
}
