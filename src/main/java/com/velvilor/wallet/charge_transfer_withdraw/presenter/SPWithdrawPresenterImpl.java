/*
 * Carries a withdrawal request from an SPWithdrawView to an SPWithdrawModelImpl and back.
 * onCreatePresenter shows progress and calls doWithdraw with the params and this object as the
 * listener. The model answers through onWithdrawSuccess, with the params and an
 * SPWithdrawConfirmResp, or through onWithdrawError, with an SPError. Each forwards to the view
 * before dismissing progress.
 */
package com.velvilor.wallet.charge_transfer_withdraw.presenter;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.iface.SPWithdrawListener;
import com.velvilor.wallet.charge_transfer_withdraw.model.SPWithdrawModel;
import com.velvilor.wallet.charge_transfer_withdraw.model.SPWithdrawModelImpl;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPWithdrawConfirmResp;
import com.velvilor.wallet.charge_transfer_withdraw.view.SPWithdrawView;

public class SPWithdrawPresenterImpl implements SPWithdrawPresenter, SPWithdrawListener {
    /**
     * Set to null by onDestroy; because each callback checks it for null, nothing reaches the view
     * after that.
     */
    private SPWithdrawView withdrawView;
    private SPWithdrawModel withdrawModel;

    public SPWithdrawPresenterImpl(SPWithdrawView withdrawView) {
        this.withdrawView = withdrawView;
        withdrawModel = new SPWithdrawModelImpl();
    }

    @Override
    public void onCreatePresenter(final SPDepositTransferWithdrawParams params) {
        if (withdrawView != null) {
            withdrawView.showProgress();
        }
        withdrawModel.doWithdraw(params, this);
    }

    @Override
    public void onDestroy() {
        this.withdrawView = null;
    }

    @Override
    public void onWithdrawSuccess(SPDepositTransferWithdrawParams params,
                                  SPWithdrawConfirmResp withdrawConfirmResp) {
        if (withdrawView != null) {
            withdrawView.onWithdrawSuccess(params, withdrawConfirmResp);
            // Dismissal comes after the view has handled the result, so the indicator stays up
            // while the view reacts to it.
            withdrawView.dismissProgress();
        }
    }

    @Override
    public void onWithdrawError(SPError spError) {
        if (withdrawView != null) {
            withdrawView.onWithdrawError(spError);
            withdrawView.dismissProgress();
        }
    }
}
