/*
 * Runs the withdrawal pre-order for the given params and reports the outcome through
 * SPPreWithdrawListener's success or error callback.
 */
package com.velvilor.wallet.charge_transfer_withdraw.model;

import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.iface.SPPreWithdrawListener;

public interface SPPreWithdrawModel {
    void doPreWithdraw(SPDepositTransferWithdrawParams params, SPPreWithdrawListener listener);
}
