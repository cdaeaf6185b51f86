/*
 * Screen contract for deposits: the same two callbacks as SPDepositListener, plus the progress
 * pair from SPBaseView.
 */
package com.velvilor.wallet.charge_transfer_withdraw.view;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPDepositOrderCreateResp;

public interface SPDepositView extends SPBaseView {
    void onDepositSuccess(SPDepositTransferWithdrawParams params, SPDepositOrderCreateResp response);

    void onDepositError(SPError error);
}
