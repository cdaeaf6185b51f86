package com.velvilor.wallet.charge_transfer_withdraw.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

/**
 * The answer to setting the transfer arrival time; this host answers success as SUCCESS.
 */
public class SPSetTransferTimeRespone extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    @Override
    public boolean isSuccessful() {
        return "SUCCESS".equals(resultCode) || super.isSuccessful();
    }
}
