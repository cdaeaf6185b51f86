package com.wellera.lvzhou.model.friends;

import com.wellera.lvzhou.widget.contact.suspension.BaseIndexBean;

/**
 * A friend in the signed-in user's friend list (UserApi.getUserFriendsList), also used for chat
 * targets picked from lists.
 */
public class UserFriendsInfoBean extends BaseIndexBean {
    private String id;
    private String im_identifier;
    private String nickname;
    private String avatar;
    private String phone;
    private String remark;
    private String remarkname;
    /** Friendship state: 20 friends. */
    private int status;
    /** The kind of share target, sent as the shared message's "type": 1 a person, 0 a group. */
    private int target_status;
    private boolean group;

    public UserFriendsInfoBean() {
    }

    /** A fixed entry row of the contact list (new friends, follows, groups): its id is its title. */
    public UserFriendsInfoBean(String id) {
        this.id = id;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getIm_identifier() { return im_identifier; }
    public void setIm_identifier(String im_identifier) { this.im_identifier = im_identifier; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getPhone() { return phone; }
    public String getRemarkname() { return remarkname; }
    public String getRemark() { return remark; }
    public void setRemarkname(String remarkname) { this.remarkname = remarkname; }
    public int getStatus() { return status; }
    public int getTarget_status() { return target_status; }
    public void setTarget_status(int target_status) { this.target_status = target_status; }
    public boolean isGroup() { return group; }
}
