/*
 * Callback for a withdrawal pre-order: success receives the SPDepositTransferWithdrawParams with
 * the pre-withdraw response, and failure receives only an SPError.
 */
package com.velvilor.wallet.charge_transfer_withdraw.iface;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPPreWithdrawResp;

public interface SPPreWithdrawListener {
    void onPreWithdrawSuccess(SPDepositTransferWithdrawParams params, SPPreWithdrawResp response);

    void onPreWithdrawError(SPError error);
}
