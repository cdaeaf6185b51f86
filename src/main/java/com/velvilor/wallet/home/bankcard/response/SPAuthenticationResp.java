package com.velvilor.wallet.home.bankcard.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

/**
 * The answer of a real-name check.
 */
public class SPAuthenticationResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;
}
