package com.wellera.lvzhou.model.friends;

/**
 * A friend's names after an edit of the remark (UserApi.getFriendRemark): nickname, phone and
 * remark as now stored.
 */
public class RemarkBean {
    private int id;
    private String nickname;
    private String phone;
    private String remark;
    /** The friend's IM account, set by the screen that edited the remark. */
    private String targetId;

    public int getId() { return id; }
    public String getNickname() { return nickname; }
    public String getPhone() { return phone; }
    public String getRemark() { return remark; }
    public void setTargetId(String targetId) { this.targetId = targetId; }
}
