/*
 * Callback for a deposit request: success receives the SPDepositTransferWithdrawParams with the
 * order-creation response, and failure receives only an SPError.
 */
package com.velvilor.wallet.charge_transfer_withdraw.iface;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPDepositOrderCreateResp;

public interface SPDepositListener {
    void onDepositSuccess(SPDepositTransferWithdrawParams params, SPDepositOrderCreateResp response);

    void onDepositError(SPError error);
}
