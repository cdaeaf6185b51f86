/*
 * Listens for the connectivity-change broadcast and, once the network is available, asks
 * SPTrackDataApi to process tracking data for levels 1 to 4 in that order. One static receiver
 * instance is shared by register and unregister, so the same object is added and later removed.
 */
package com.velvilor.analytics.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.util.SPDeviceUtil;

//网络变化广播监听器
public class ConnectionChangeReceiver extends BroadcastReceiver {
    private final static String ANDROID_NET_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    private static BroadcastReceiver       mBroadcastReceiver = null;

    /**
     * Lazily creates the shared instance. The second check inside the class lock keeps two
     * concurrent first callers from creating two receivers.
     */
    private static BroadcastReceiver getReceiver() {
        if (mBroadcastReceiver == null) {
            synchronized (ConnectionChangeReceiver.class) {
                if (mBroadcastReceiver == null) {
                    mBroadcastReceiver = new ConnectionChangeReceiver();
                }
            }
        }
        return mBroadcastReceiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Points the static reference at the instance that actually got the broadcast, so a later
        // unregister targets that receiver.
        mBroadcastReceiver = this;
        // 如果相等的话就说明网络状态发生了变化
        if (ANDROID_NET_CHANGE_ACTION.equalsIgnoreCase(intent.getAction())) {
            // On disconnect the receiver only logs, and no stored data is processed.
            if (!SPDeviceUtil.isNetworkAvailable()) {
                SPLog.i("TRACK","<--- network disconnected --->");
            } else {
                SPLog.i("TRACK","<--- network connected NetType--->" + SPDeviceUtil.getNetworkStateDesc());

                //网络连接后，依次按各级别处理埋点数据
                SPTrackDataApi.sharedInstance(context).addTrackEvent(1);
                SPTrackDataApi.sharedInstance(context).addTrackEvent(2);
                SPTrackDataApi.sharedInstance(context).addTrackEvent(3);
                SPTrackDataApi.sharedInstance(context).addTrackEvent(4);
            }
        }
    }

    /**
     * 注册
     */
    public static void registerNetworkStateReceiver(Context mContext) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ANDROID_NET_CHANGE_ACTION);
        mContext.registerReceiver(getReceiver(), filter);
    }

    /**
     * 注销
     */
    public static void unRegisterNetworkStateReceiver(Context mContext) {
        // Does nothing if no receiver was ever created. Any exception from unregistering, such as
        // for a receiver not registered with this context, is swallowed.
        if (mBroadcastReceiver != null) {
            try {
                mContext.unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
            }
        }
    }
}
