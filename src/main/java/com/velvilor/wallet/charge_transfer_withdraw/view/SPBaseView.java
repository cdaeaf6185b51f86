package com.velvilor.wallet.charge_transfer_withdraw.view;



/** What every deposit / withdraw / transfer screen shows while a request is out. */
public interface SPBaseView {
    void showProgress();

    void dismissProgress();
}
