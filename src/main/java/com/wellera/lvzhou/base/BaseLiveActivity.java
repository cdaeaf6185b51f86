/*
 * Listens for connectivity broadcasts for as long as the activity exists. Each broadcast becomes
 * onNetworkConnected with the current network type, or onNetworkDisConnected when there is no
 * network. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.wellera.lvzhou.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.wellera.lvzhou.util.netStateLib.NetUtils;

/**
 * A live-streaming screen: told when the network comes back or goes away while it is open.
 */
public abstract class BaseLiveActivity extends BaseActivity {
    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The type is read anew from NetUtils on each broadcast; any type other than NONE
            // counts as connected.
            NetUtils.NetType type = NetUtils.getNetType(context);
            if (type == NetUtils.NetType.NONE) {
                onNetworkDisConnected();
            } else {
                onNetworkConnected(type);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    protected abstract void onNetworkConnected(NetUtils.NetType networkType);

    protected abstract void onNetworkDisConnected();

    @Override
    protected void onDestroy() {
        // This pairs with the registration in onCreate; without it, the receiver would be leaked
        // along with the activity.
        unregisterReceiver(netReceiver);
        super.onDestroy();
    }
}
