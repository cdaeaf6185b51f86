package com.velvilor.wallet.bizbase.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

/**
 * The answer to signing the automatic (password-free) payment.
 */
public class SPAutoPaySignResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;
}
