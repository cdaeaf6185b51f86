/*
 * Pairs a BroadcastReceiver with an IntentFilter for Intent.ACTION_CLOSE_SYSTEM_DIALOGS, both
 * built in the constructor along with the stored Context. setInterface, startListen and stopListen
 * forward this object to x, as does the receiver's onReceive. The KeyFun interface declares home,
 * recent and longHome callbacks, and mKeyFun holds the one in use.
 */
package com.velvilor.wallet.home.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.security.inner.c8a7b1c.x;

public class KeyCodeListener {

    public static final String TAG = "HomeListener";

    class HomeBtnReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            x.v(6098, this, context, intent);
        }
    }

    ;

    private boolean isRegister = false;
    public Context mContext;
    public IntentFilter mHomeBtnIntentFilter;
    public HomeBtnReceiver mHomeBtnReceiver;
    public KeyFun mKeyFun;

    public interface KeyFun {
        public void home();

        public void recent();

        public void longHome();
    }

    public void setInterface(KeyFun keyFun) {
        x.v(6099, this, keyFun);
    }

    public KeyCodeListener(Context context) {
        mContext = context;
        // Built in the constructor, so the filter and receiver already exist before startListen or
        // stopListen can be called on this object.
        mHomeBtnIntentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        mHomeBtnReceiver = new HomeBtnReceiver();
    }

    public void startListen() {
        x.v(6100, this);
    }

    public void stopListen() {
        x.v(6101, this);
    }

}
