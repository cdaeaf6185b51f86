/*
 * Callback for setting a password; the error case carries no detail at all.
 */
package com.velvilor.wallet.charge_transfer_withdraw.iface;

import com.velvilor.wallet.bindcard.bean.BindCardResponse;

public interface SPSetPwdListener {
    void onSuccess(Object result, BindCardResponse response, String pwd);

    void onError();
}
