// Stand-in for the Tencent IM SDK's friendship.TIMFriendPendencyRequest: which pending friend requests to list
// (1 received, 2 sent, 3 both).
package com.tencent.imsdk.friendship;

public class TIMFriendPendencyRequest {
    private int timPendencyGetType = 1;

    public int getTimPendencyGetType() {
        return timPendencyGetType;
    }

    public void setTimPendencyGetType(int type) {
        this.timPendencyGetType = type;
    }
}
