/*
 * Sets a password from an Activity after a card binding, taking that binding's response, and
 * reports through SPSetPwdListener.
 */
package com.velvilor.wallet.charge_transfer_withdraw.model;

import android.app.Activity;

import com.velvilor.wallet.bindcard.bean.BindCardResponse;
import com.velvilor.wallet.charge_transfer_withdraw.iface.SPSetPwdListener;

public interface SPSetPwdModel {
    void setPwd(Activity activity, BindCardResponse response, SPSetPwdListener listener);
}
