/*
 * Forwards connectivity changes to one listener as an integer network state from SPUtil. The first
 * broadcast this receiver gets is never forwarded.
 */
package com.velvilor.wallet.home.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.velvilor.wallet.framework.utils.SPUtil;

public class SPNetWorkStateReceiver extends BroadcastReceiver {

    private NetChangeInterface mNetChangeInterface;

    public interface NetChangeInterface {
        void onNetWorkChange(int netState);
    }

    private boolean isFirstReceiver = false;


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            int netWorkState = SPUtil.getNetWorkState(context);
            if (mNetChangeInterface != null && isFirstReceiver) {
                mNetChangeInterface.onNetWorkChange(netWorkState);
            }
        }
        // This flag turns on only after the first onReceive, whatever that broadcast's action was,
        // so only later changes reach the listener.
        isFirstReceiver = true;
        // When the context reports it is restricted, the receiver unregisters itself after
        // handling the broadcast.
        if (context.isRestricted()) {
            context.unregisterReceiver(this);
        }

    }

    public void setNetWorkListener(NetChangeInterface netChangeInterface) {
        this.mNetChangeInterface = netChangeInterface;
    }
}
