// Stand-in for the TaiChi remote-config SDK (its config server can't be reached): plain, it
// holds no config, so every value read falls back to the caller's default.
package com.elbebex.taichi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Would refetch the config when the network comes back; there is no config server here. */
public class TaichiNetChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
