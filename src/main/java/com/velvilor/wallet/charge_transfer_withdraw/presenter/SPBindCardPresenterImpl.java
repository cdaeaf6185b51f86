/*
 * Starts a card-binding request and passes its result to a view. onCreatePresenter shows progress,
 * then hands the activity, bizCode and verifyPwd to an SPBindCardModelImpl made in the
 * constructor, with this object as the listener so the model reports back through onSuccess.
 * onDestroy drops the view reference, after which results are ignored.
 */
package com.velvilor.wallet.charge_transfer_withdraw.presenter;

import android.app.Activity;

import com.velvilor.wallet.bindcard.bean.BindCardResponse;
import com.velvilor.wallet.charge_transfer_withdraw.iface.SPBindCardListener;
import com.velvilor.wallet.charge_transfer_withdraw.model.SPBindCardModel;
import com.velvilor.wallet.charge_transfer_withdraw.model.SPBindCardModelImpl;
import com.velvilor.wallet.charge_transfer_withdraw.view.SPQueryInfoView;

public class SPBindCardPresenterImpl implements SPBindCardPresenter, SPBindCardListener {

    private SPQueryInfoView cztView;
    private SPBindCardModel bindCardModel;

    public SPBindCardPresenterImpl(SPQueryInfoView cztView) {
        this.cztView = cztView;
        bindCardModel = new SPBindCardModelImpl();
    }

    @Override
    public void onCreatePresenter(Activity activity, String bizCode, String verifyPwd) {
        if (cztView != null) {
            cztView.showProgress();
        }
        // The model call runs even when no view is attached, because only the progress step is
        // guarded.
        bindCardModel.bindCard(activity, bizCode, verifyPwd, this);
    }

    @Override
    public void onDestroy() {
        this.cztView = null;
    }

    @Override
    public void onSuccess(BindCardResponse bindCardResponse, String verifyPwd) {
        if (cztView != null) {
            cztView.onBindCardSuccess(bindCardResponse, verifyPwd);
            cztView.dismissProgress();
        }
    }
}
