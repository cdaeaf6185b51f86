/*
 * Presenter contract: onCreatePresenter starts a withdrawal pre-order with the given params, and
 * onDestroy ends the presenter.
 */
package com.velvilor.wallet.charge_transfer_withdraw.presenter;

import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;

public interface SPPreWithdrawPresenter {
    void onCreatePresenter(SPDepositTransferWithdrawParams params);

    void onDestroy();
}
