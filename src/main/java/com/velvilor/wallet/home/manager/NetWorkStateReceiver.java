/*
 * BroadcastReceiver whose onReceive and setNetWorkListener both pass this receiver and their
 * arguments to x. NetChangeInterface is the listener type and reports an int network state. A
 * private flag starting at false sits beside the stored listener.
 */
package com.velvilor.wallet.home.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.security.inner.c8a7b1c.x;

public class NetWorkStateReceiver extends BroadcastReceiver {
    private NetChangeInterface mNetChangeInterface;
    private boolean isFirstReceiver = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        x.v(6107, this, context, intent);
    }

    public interface NetChangeInterface {
        public void onNetWorkChange(int networkState);
    }

    public void setNetWorkListener(NetChangeInterface netChangeInterface) {
        x.v(6108, this, netChangeInterface);
    }
}
