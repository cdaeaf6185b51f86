package com.velvilor.wallet.home.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

/**
 * The answer to the user's feedback.
 */
public class SPFeedBackResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;
}
