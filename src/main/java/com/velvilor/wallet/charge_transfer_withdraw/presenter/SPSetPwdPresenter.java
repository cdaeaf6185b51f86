/*
 * Presenter contract: onCreatePresenter starts password setting for a binding response, and
 * onDestroy ends the presenter.
 */
package com.velvilor.wallet.charge_transfer_withdraw.presenter;

import android.app.Activity;

import com.velvilor.wallet.bindcard.bean.BindCardResponse;

public interface SPSetPwdPresenter {
    void onCreatePresenter(Activity activity, BindCardResponse response);

    void onDestroy();
}
