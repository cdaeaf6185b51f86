/*
 * Turns the system's close-system-dialogs broadcast into home, recent-apps and assist callbacks.
 * Callers build the listener with a context, attach a KeyFun, and then call startListen and
 * stopListen in pairs. The receiver reads the broadcast's "reason" extra and calls the matching
 * KeyFun method. Reasons it does not know are ignored.
 */
package com.velvilor.wallet.home.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class SPKeyCodeListener {
    public final static String TAG = "HomeListener";
    public Context mContext;
    public IntentFilter mHomeBtnIntentFilter;
    public HomeBtnReceiver mHomeBtnReceiver;
    public KeyFun mKeyFun;

    /**
     * This flag makes sure stopListen unregisters only after a registration, so a second stop call
     * does nothing.
     */
    private boolean isRegister = false;

    public interface KeyFun {
        void home();

        void recent();

        void longHome();
    }

    public SPKeyCodeListener(Context context) {
        mContext = context;
        mHomeBtnIntentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        mHomeBtnReceiver = new HomeBtnReceiver();
    }

    public void startListen() {
        if (mContext != null) {
            isRegister = true;
            // The flag is set before registering. With a null context nothing is registered and
            // the flag stays false.
            mContext.registerReceiver(mHomeBtnReceiver, mHomeBtnIntentFilter);
        }
    }

    public void stopListen() {
        try {
            if (mContext != null && mHomeBtnReceiver != null && isRegister) {
                isRegister = false;
                // The flag is cleared before unregistering. Any exception from unregisterReceiver
                // is printed and swallowed.
                mContext.unregisterReceiver(mHomeBtnReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setInterface(KeyFun keyFun) {
        mKeyFun = keyFun;
    }

    class HomeBtnReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                // Broadcasts with no reason, or that arrive before setInterface has been called,
                // are dropped.
                if (reason != null && mKeyFun != null) {
                    switch (reason) {
                        case "homekey":
                            mKeyFun.home();
                            break;
                        case "recentapps":
                            mKeyFun.recent();
                            break;
                        case "assist":
                            mKeyFun.longHome();
                            break;
                    }
                }
            }
        }
    }
}
