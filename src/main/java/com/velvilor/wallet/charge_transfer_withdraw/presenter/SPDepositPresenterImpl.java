/*
 * Drives a deposit request between an SPDepositView and an SPDepositModelImpl built in the
 * constructor. onCreatePresenter shows progress and passes the params to doDeposit with this
 * object as the listener. The model answers through onDepositSuccess or onDepositError, and each
 * forwards to the view and then dismisses progress. onDestroy clears the view, so a result
 * arriving afterwards is dropped without reaching it.
 */
package com.velvilor.wallet.charge_transfer_withdraw.presenter;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.iface.SPDepositListener;
import com.velvilor.wallet.charge_transfer_withdraw.model.SPDepositModel;
import com.velvilor.wallet.charge_transfer_withdraw.model.SPDepositModelImpl;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPDepositOrderCreateResp;
import com.velvilor.wallet.charge_transfer_withdraw.view.SPDepositView;

public class SPDepositPresenterImpl implements SPDepositPresenter, SPDepositListener {
    /**
     * Set to null by onDestroy, and every use checks it for null before calling it.
     */
    private SPDepositView depositView;
    private SPDepositModel depositModel;

    public SPDepositPresenterImpl(SPDepositView depositView) {
        this.depositView = depositView;
        depositModel = new SPDepositModelImpl();
    }
    @Override
    public void onCreatePresenter(final SPDepositTransferWithdrawParams params) {
        if (depositView != null) {
            depositView.showProgress();
        }
        // The request goes out whether or not a view is attached; only the progress indicator
        // depends on the view.
        depositModel.doDeposit(params, this);
    }

    @Override
    public void onDestroy() {
        this.depositView = null;
    }

    @Override
    public void onDepositSuccess(SPDepositTransferWithdrawParams params,
                                 SPDepositOrderCreateResp depositOrderCreateResp) {
        if (depositView != null) {
            depositView.onDepositSuccess(params, depositOrderCreateResp);
            depositView.dismissProgress();
        }
    }

    @Override
    public void onDepositError(SPError spError) {
        if (depositView != null) {
            depositView.onDepositError(spError);
            depositView.dismissProgress();
        }
    }
}
