/*
 * Holds one friend request record read from JSON. SerializedName maps the snake_case keys
 * friend_id, create_time, user_id, target_status, reply_desc and apply_desc onto camelCase fields,
 * while id and status bind under their own names. Each field has a plain getter and setter with no
 * checks.
 */
package com.wellera.lvzhou.model.im;

import com.google.gson.annotations.SerializedName;

public class FriendReplyModel {
    private String id;
    @SerializedName("friend_id")
    private String friendId;
    @SerializedName("create_time")
    private String createTime;
    //发起者
    @SerializedName("user_id")
    private String userId;

    /**
     * The only int field, so an absent target_status parses as 0, whereas status is a String and
     * stays null.
     */
    @SerializedName("target_status")
    private int targetStatus;
    @SerializedName("reply_desc")
    private String replyDesc;
    @SerializedName("apply_desc")
    private String applyDesc;
    /**
     * A text status kept separate from the numeric targetStatus; this class never relates the two.
     */
    private String status;

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getTargetStatus() {
        return targetStatus;
    }

    public void setTargetStatus(int targetStatus) {
        this.targetStatus = targetStatus;
    }

    public String getReplyDesc() {
        return replyDesc;
    }

    public void setReplyDesc(String replyDesc) {
        this.replyDesc = replyDesc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplyDesc() {
        return applyDesc;
    }

    public void setApplyDesc(String applyDesc) {
        this.applyDesc = applyDesc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
