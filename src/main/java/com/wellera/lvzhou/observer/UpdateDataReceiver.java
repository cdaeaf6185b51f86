/*
 * Broadcast receiver that calls the UpdateData callback on each received intent, ignoring the
 * intent's contents.
 */
package com.wellera.lvzhou.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateDataReceiver extends BroadcastReceiver{
    private UpdateData updateData;

    @Override
    public void onReceive(Context context, Intent intent) {
        // setUpdateData must be called before any broadcast arrives, since a null callback here
        // throws NullPointerException.
        updateData.update();
    }

    public void setUpdateData(UpdateData updateData) {
        this.updateData = updateData;
    }

    public interface UpdateData {
        void update();
    }
}
