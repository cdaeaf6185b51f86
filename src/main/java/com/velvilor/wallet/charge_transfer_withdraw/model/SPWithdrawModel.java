/*
 * Runs a withdrawal confirmation for the given params and reports the outcome through
 * SPWithdrawListener's success or error callback.
 */
package com.velvilor.wallet.charge_transfer_withdraw.model;

import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.iface.SPWithdrawListener;

public interface SPWithdrawModel {
    void doWithdraw(SPDepositTransferWithdrawParams params, SPWithdrawListener listener);
}
