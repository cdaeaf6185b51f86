/*
 * Callback for a transfer confirmation: success receives the SPDepositTransferWithdrawParams with
 * the confirm response, and failure receives only an SPError.
 */
package com.velvilor.wallet.charge_transfer_withdraw.iface;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPTransConfirm3Resp;

public interface SPTransferListener {
    void onTransferSuccess(SPDepositTransferWithdrawParams params, SPTransConfirm3Resp response);

    void onTransferError(SPError error);
}
