// Stand-in for the Tencent IM SDK's TIMMessageOfflinePushSettings: whether a message is pushed to offline members
// (there is no push service here; the flag is only kept on the message).
package com.tencent.imsdk;

public class TIMMessageOfflinePushSettings {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
