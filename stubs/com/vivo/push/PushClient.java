// Stand-in for the vivo push client (com.vivo.push): no vivo push service here, so turning push
// on reports a failure state and there is no registration id; nothing is registered.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    /** State: the push service is not available on this device. */
    public static final int STATE_NO_SERVICE = 101;

    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(STATE_NO_SERVICE);
    }

    /** null: never registered. */
    public String getRegId() {
        return null;
    }
}
