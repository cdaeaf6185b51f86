package com.velvilor.wallet.user.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

/** The answer to a confirmed new pay password; its message is shown. */
public class SPResetPPConfirmResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;
}
