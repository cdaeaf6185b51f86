/*
 * Fetches info for a given action string and passes the SPHomeCztInfoResp back to an
 * SPQueryInfoView. onCreatePresenter shows progress and calls queryInfo on an SPQueryInfoModelImpl
 * with this object as the listener. onQueryInfoSuccess and onQueryInfoError forward to the view
 * and then dismiss progress. onDestroy nulls the view so that later callbacks are skipped.
 */
package com.velvilor.wallet.charge_transfer_withdraw.presenter;

import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.charge_transfer_withdraw.iface.SPQueryInfoListener;
import com.velvilor.wallet.charge_transfer_withdraw.model.SPQueryInfoModel;
import com.velvilor.wallet.charge_transfer_withdraw.model.SPQueryInfoModelImpl;
import com.velvilor.wallet.charge_transfer_withdraw.view.SPQueryInfoView;

public class SPQueryInfoPresenterImpl implements SPQueryInfoPresenter, SPQueryInfoListener {

    private SPQueryInfoView cztView;
    private SPQueryInfoModel cztModel;

    public SPQueryInfoPresenterImpl(SPQueryInfoView cztView) {
        this.cztView = cztView;
        cztModel = new SPQueryInfoModelImpl();
    }

    @Override
    public void onCreatePresenter(String action) {
        if (cztView != null) {
            cztView.showProgress();
        }
        cztModel.queryInfo(action, this);
    }

    @Override
    public void onDestroy() {
        this.cztView = null;
    }

    @Override
    public void onQueryInfoSuccess(SPHomeCztInfoResp spHomeCztInfoResp) {
        if (cztView != null) {
            cztView.onQueryInfoSuccess(spHomeCztInfoResp);
            cztView.dismissProgress();
        }
    }

    @Override
    public void onQueryInfoError() {
        // No error detail is passed here; the view is only told that the query failed.
        if (cztView != null) {
            cztView.onQueryInfoError();
            cztView.dismissProgress();
        }
    }
}
