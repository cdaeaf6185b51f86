/*
 * Presenter contract: onCreatePresenter starts a transfer with the given params, and onDestroy
 * ends the presenter.
 */
package com.velvilor.wallet.charge_transfer_withdraw.presenter;

import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;

public interface SPTransferPresenter {
    void onCreatePresenter(SPDepositTransferWithdrawParams params);

    void onDestroy();
}
