/*
 * Sends a set-password request built from a BindCardResponse and reports success to the same
 * SPQueryInfoView type used for card binding. onCreatePresenter shows progress and calls setPwd on
 * an SPSetPwdModelImpl with this object as the listener. onSuccess forwards the result, the
 * response and pwd to the view and then dismisses progress, as long as onDestroy has not cleared
 * the view.
 */
package com.velvilor.wallet.charge_transfer_withdraw.presenter;

import android.app.Activity;

import com.velvilor.wallet.bindcard.bean.BindCardResponse;
import com.velvilor.wallet.charge_transfer_withdraw.iface.SPSetPwdListener;
import com.velvilor.wallet.charge_transfer_withdraw.model.SPSetPwdModel;
import com.velvilor.wallet.charge_transfer_withdraw.model.SPSetPwdModelImpl;
import com.velvilor.wallet.charge_transfer_withdraw.view.SPQueryInfoView;

public class SPSetPwdPresenterImpl implements SPSetPwdPresenter, SPSetPwdListener {

    private SPQueryInfoView cztView;
    private SPSetPwdModel setPwdModel;

    public SPSetPwdPresenterImpl(SPQueryInfoView cztView) {
        this.cztView = cztView;
        setPwdModel = new SPSetPwdModelImpl();
    }

    @Override
    public void onCreatePresenter(Activity activity, BindCardResponse bindCardResonse) {
        if (cztView != null) {
            cztView.showProgress();
        }
        setPwdModel.setPwd(activity, bindCardResonse, this);
    }

    @Override
    public void onDestroy() {
        this.cztView = null;
    }

    /**
     * result is typed Object and goes through unchanged to onSetPwdSuccess, so the view must know
     * its actual type.
     */
    @Override
    public void onSuccess(Object result, BindCardResponse bindCardResonse, String pwd) {
        if (cztView != null) {
            cztView.onSetPwdSuccess(result, bindCardResonse, pwd);
            cztView.dismissProgress();
        }
    }

    @Override
    public void onError() {

    }
}
