/*
 * Screen contract for withdrawal pre-orders: the same two callbacks as SPPreWithdrawListener, plus
 * the progress pair from SPBaseView.
 */
package com.velvilor.wallet.charge_transfer_withdraw.view;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPPreWithdrawResp;

public interface SPPreWithdrawView extends SPBaseView {
    void onPreWithdrawSuccess(SPDepositTransferWithdrawParams params, SPPreWithdrawResp response);

    void onPreWithdrawError(SPError error);
}
