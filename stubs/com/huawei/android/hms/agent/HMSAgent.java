// Stand-in for the Huawei HMS push agent (com.huawei.android.hms.agent): no HMS service here, so
// connecting and asking for a push token both report a failure code; nothing is registered.
package com.huawei.android.hms.agent;

import android.app.Activity;

public class HMSAgent {
    /** Result code: HMS is not available on this device. */
    public static final int NO_SERVICE = -1005;

    public interface ConnectHandler {
        void onConnect(int rst);
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        handler.onConnect(NO_SERVICE);
    }

    public static class Push {
        public interface GetTokenHandler {
            void onResult(int rst);
        }

        public static void getToken(GetTokenHandler handler) {
            handler.onResult(NO_SERVICE);
        }
    }
}
