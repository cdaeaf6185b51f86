// Stand-in for the IM kit's io.rong.imkit.model.GroupUserInfo (IMKit 4.0.x): a member's nickname in
// one group, as kept in the kit's cache (RongIM.refreshGroupUserInfoCache); shown over group messages.
package io.rong.imkit.model;

public class GroupUserInfo {
    private final String groupId;
    private final String userId;
    private final String nickname;

    public GroupUserInfo(String groupId, String userId, String nickname) {
        this.groupId = groupId;
        this.userId = userId;
        this.nickname = nickname;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }
}
