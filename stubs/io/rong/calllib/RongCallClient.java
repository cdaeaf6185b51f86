// Stand-in for the IM kit's call library io.rong.calllib.RongCallClient (CallLib 4.0.x). Calls are a
// device/vendor service that cannot run here: no call is ever in progress, so there is no session.
package io.rong.calllib;

public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    /** The running call, or null: there never is one here. */
    public RongCallSession getCallSession() {
        return null;
    }
}
