/*
 * Receives a successful card binding's response, with the verifyPwd string passed through.
 */
package com.velvilor.wallet.charge_transfer_withdraw.iface;

import com.velvilor.wallet.bindcard.bean.BindCardResponse;

public interface SPBindCardListener {
    void onSuccess(BindCardResponse response, String verifyPwd);
}
