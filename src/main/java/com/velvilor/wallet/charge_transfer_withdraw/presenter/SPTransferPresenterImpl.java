/*
 * Carries a transfer request from an SPTransferView to an SPTransferModelImpl and back.
 * onCreatePresenter shows progress and calls doTransfer with the params and this object as the
 * listener. The model reports through onTransferSuccess, with the params and an
 * SPTransConfirm3Resp, or through onTransferError, with an SPError. Both forward to the view
 * before dismissing progress.
 */
package com.velvilor.wallet.charge_transfer_withdraw.presenter;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.iface.SPTransferListener;
import com.velvilor.wallet.charge_transfer_withdraw.model.SPTransferModel;
import com.velvilor.wallet.charge_transfer_withdraw.model.SPTransferModelImpl;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPTransConfirm3Resp;
import com.velvilor.wallet.charge_transfer_withdraw.view.SPTransferView;

public class SPTransferPresenterImpl implements SPTransferPresenter, SPTransferListener {
    /**
     * Cleared by onDestroy; each callback checks it for null, so a response that arrives after
     * onDestroy is discarded.
     */
    private SPTransferView transferView;
    private SPTransferModel transferModel;

    public SPTransferPresenterImpl(SPTransferView transferView) {
        this.transferView = transferView;
        transferModel = new SPTransferModelImpl();
    }

    @Override
    public void onCreatePresenter(final SPDepositTransferWithdrawParams params) {
        if (transferView != null) {
            transferView.showProgress();
        }
        // Called even with no view attached, since only showProgress is guarded.
        transferModel.doTransfer(params, this);
    }

    @Override
    public void onDestroy() {
        this.transferView = null;
    }

    @Override
    public void onTransferSuccess(SPDepositTransferWithdrawParams params,
                                  SPTransConfirm3Resp confirm3Resp) {
        if (transferView != null) {
            transferView.onTransferSuccess(params, confirm3Resp);
            transferView.dismissProgress();
        }
    }

    @Override
    public void onTransferError(SPError spError) {
        if (transferView != null) {
            transferView.onTransferError(spError);
            transferView.dismissProgress();
        }
    }
}
