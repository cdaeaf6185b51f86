/*
 * Runs a transfer for the given params and reports the outcome through SPTransferListener's
 * success or error callback.
 */
package com.velvilor.wallet.charge_transfer_withdraw.model;

import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.iface.SPTransferListener;

public interface SPTransferModel {
    void doTransfer(SPDepositTransferWithdrawParams params, SPTransferListener listener);
}
