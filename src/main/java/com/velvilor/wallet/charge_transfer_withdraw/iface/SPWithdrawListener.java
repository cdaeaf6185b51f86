/*
 * Callback for a withdrawal confirmation: success receives the SPDepositTransferWithdrawParams
 * with the confirm response, and failure receives only an SPError.
 */
package com.velvilor.wallet.charge_transfer_withdraw.iface;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPWithdrawConfirmResp;

public interface SPWithdrawListener {
    void onWithdrawSuccess(SPDepositTransferWithdrawParams params, SPWithdrawConfirmResp response);

    void onWithdrawError(SPError error);
}
