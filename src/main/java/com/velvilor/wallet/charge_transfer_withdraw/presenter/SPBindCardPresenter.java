/*
 * Presenter contract: onCreatePresenter starts card binding with its inputs, and onDestroy ends
 * the presenter.
 */
package com.velvilor.wallet.charge_transfer_withdraw.presenter;

import android.app.Activity;

public interface SPBindCardPresenter {
    void onCreatePresenter(Activity activity, String bizCode, String verifyPwd);

    void onDestroy();
}
