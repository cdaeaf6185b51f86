/*
 * Starts card binding from an Activity for a bizCode; results come back only through
 * SPBindCardListener, which has a success callback and no error callback.
 */
package com.velvilor.wallet.charge_transfer_withdraw.model;

import android.app.Activity;

import com.velvilor.wallet.charge_transfer_withdraw.iface.SPBindCardListener;

public interface SPBindCardModel {
    void bindCard(Activity activity, String bizCode, String verifyPwd, SPBindCardListener listener);
}
