package com.velvilor.wallet.charge_transfer_withdraw.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

/**
 * The user's transfer arrival time (delayTransferType); this host answers success as SUCCESS.
 */
public class SPQueryTransferTime extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    private String delayTransferType;

    public String getDelayTransferType() {
        return delayTransferType;
    }

    @Override
    public boolean isSuccessful() {
        return "SUCCESS".equals(resultCode) || super.isSuccessful();
    }
}
