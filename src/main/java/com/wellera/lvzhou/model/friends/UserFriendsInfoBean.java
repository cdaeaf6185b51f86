package com.wellera.lvzhou.model.friends;

import java.io.Serializable;

/**
 * A friend in the signed-in user's friend list (UserApi.getUserFriendsList), also used for chat
 * targets picked from lists.
 */
public class UserFriendsInfoBean implements Serializable {
    private String id;
    private String im_identifier;
    private String nickname;
    private String avatar;
    private String phone;
    private String remark;
    private String remarkname;
    /** Friendship state: 20 friends. */
    private int status;
    /** Whether the target was picked for sharing (1) or not (0). */
    private int target_status;
    private boolean group;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getIm_identifier() { return im_identifier; }
    public void setIm_identifier(String im_identifier) { this.im_identifier = im_identifier; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getPhone() { return phone; }
    public String getRemark() { return remark; }
    public void setRemarkname(String remarkname) { this.remarkname = remarkname; }
    public int getStatus() { return status; }
    public void setTarget_status(int target_status) { this.target_status = target_status; }
    public boolean isGroup() { return group; }
}
