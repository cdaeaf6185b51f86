package com.velvilor.wallet.charge_transfer_withdraw.view;

import com.velvilor.wallet.bindcard.bean.BindCardResponse;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;

/** A screen that loads the user's pay tools and may bind a card or set a pay password on the way. */
public interface SPQueryInfoView extends SPBaseView {
    void onQueryInfoSuccess(SPHomeCztInfoResp response);

    void onQueryInfoError();

    void onRealName();

    void onNoRealName();

    void onNoPassword();

    void onBindCardSuccess(BindCardResponse response, String verifyPwd);

    void onSetPwdSuccess(Object result, BindCardResponse response, String pwd);
}
