// Stand-in for the IM kit's call UI io.rong.callkit.RongCallAction (CallKit 4.0.x): what a call screen
// is started for; passed by name in the call intent's "callAction" extra.
package io.rong.callkit;

public enum RongCallAction {
    ACTION_OUTGOING_CALL;

    public String getName() {
        return name();
    }
}
