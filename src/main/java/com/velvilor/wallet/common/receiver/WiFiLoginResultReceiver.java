/*
 * BroadcastReceiver that holds one WiFiLoginResultInterface listener. Both onReceive and
 * setWiFiLoginResultListener pass this receiver and their own arguments to x.v, each with its own
 * int.
 */
package com.velvilor.wallet.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.security.inner.c8a7b1c.x;

/**
 * WiFi登录结果广播接收
 */
public class WiFiLoginResultReceiver extends BroadcastReceiver {
    private WiFiLoginResultInterface mWiFiLoginResultInterface;

    @Override
    public void onReceive(Context context, Intent intent) {
        x.v(1202, this, context, intent);
    }

    public void setWiFiLoginResultListener(WiFiLoginResultInterface listener) {
        x.v(1203, this, listener);
    }

    public interface WiFiLoginResultInterface {
        /**
         * Callback that receives a user id, a token and an int login action code.
         */
        void onWiFiLoginResult(String userId, String token, int loginAction);
    }
}
