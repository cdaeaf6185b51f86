// Stand-in for the Tencent IM SDK's friendship.TIMFriendPendencyItem: one pending friend request as the
// logged-in user sees it (type 1 received, 2 sent).
package com.tencent.imsdk.friendship;

import java.io.Serializable;

public class TIMFriendPendencyItem implements Serializable {
    private final String identifier;
    private final String nickname;
    private final String addWording;
    private final int type;

    public TIMFriendPendencyItem(String identifier, String nickname, String addWording, int type) {
        this.identifier = identifier;
        this.nickname = nickname;
        this.addWording = addWording;
        this.type = type;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAddWording() {
        return addWording;
    }

    public int getType() {
        return type;
    }
}
