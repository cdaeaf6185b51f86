/*
 * Presenter contract: onCreatePresenter starts the query for an action, and onDestroy ends it.
 */
package com.velvilor.wallet.charge_transfer_withdraw.presenter;



public interface SPQueryInfoPresenter {
    void onCreatePresenter(String action);

    void onDestroy();
}
