/*
 * BroadcastReceiver whose onReceive and private deleteToken each pass this receiver, plus any
 * arguments, to x.v. LogoutCallback holds a reference back to it.
 */
package com.velvilor.wallet.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.security.inner.c8a7b1c.x;

/**
 * Wifi退出登录广播侦听
 */
public class WiFiLogoutReceiver extends BroadcastReceiver {

    public WiFiLogoutReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        x.v(1207, this, context, intent);
    }

    private void deleteToken() {
        x.v(1206, this);
    }
}
