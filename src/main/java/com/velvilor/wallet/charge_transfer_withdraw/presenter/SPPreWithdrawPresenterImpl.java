/*
 * Runs the pre-withdraw step for an SPPreWithdrawView. The view shows progress, and the
 * SPDepositTransferWithdrawParams go to doPreWithdraw on an SPPreWithdrawModelImpl made in the
 * constructor, with this object as the listener. On success the view gets both the original params
 * and the SPPreWithdrawResp; on error it gets the SPError. In both cases progress is dismissed
 * only after the view has been told.
 */
package com.velvilor.wallet.charge_transfer_withdraw.presenter;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.iface.SPPreWithdrawListener;
import com.velvilor.wallet.charge_transfer_withdraw.model.SPPreWithdrawModel;
import com.velvilor.wallet.charge_transfer_withdraw.model.SPPreWithdrawModelImpl;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPPreWithdrawResp;
import com.velvilor.wallet.charge_transfer_withdraw.view.SPPreWithdrawView;

public class SPPreWithdrawPresenterImpl implements SPPreWithdrawPresenter, SPPreWithdrawListener {
    private SPPreWithdrawView preWithdrawView;
    private SPPreWithdrawModel preWithdrawModel;

    public SPPreWithdrawPresenterImpl(SPPreWithdrawView preWithdrawView) {
        this.preWithdrawView = preWithdrawView;
        preWithdrawModel = new SPPreWithdrawModelImpl();
    }

    @Override
    public void onCreatePresenter(final SPDepositTransferWithdrawParams params) {
        if (preWithdrawView != null) {
            preWithdrawView.showProgress();
        }
        // The request is issued whether or not a view is attached; only the progress indicator
        // depends on it.
        preWithdrawModel.doPreWithdraw(params, this);
    }

    @Override
    public void onDestroy() {
        // After this, both callbacks find a null view and do nothing, so a late response neither
        // updates the view nor dismisses progress.
        this.preWithdrawView = null;
    }

    @Override
    public void onPreWithdrawSuccess(SPDepositTransferWithdrawParams params,
                                     SPPreWithdrawResp preWithdrawResp) {
        if (preWithdrawView != null) {
            preWithdrawView.onPreWithdrawSuccess(params, preWithdrawResp);
            preWithdrawView.dismissProgress();
        }
    }

    @Override
    public void onPreWithdrawError(SPError spError) {
        if (preWithdrawView != null) {
            preWithdrawView.onPreWithdrawError(spError);
            preWithdrawView.dismissProgress();
        }
    }
}
