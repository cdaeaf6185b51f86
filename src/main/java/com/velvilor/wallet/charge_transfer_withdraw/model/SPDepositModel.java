/*
 * Runs a deposit for the given params and reports the outcome through SPDepositListener's success
 * or error callback.
 */
package com.velvilor.wallet.charge_transfer_withdraw.model;

import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.iface.SPDepositListener;

public interface SPDepositModel {
    void doDeposit(SPDepositTransferWithdrawParams params, SPDepositListener listener);
}
