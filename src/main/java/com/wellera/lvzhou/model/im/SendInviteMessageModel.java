package com.wellera.lvzhou.model.im;

import java.io.Serializable;

/**
 * Holds the data for a group invite message: the group id, groupAVChatRoom value, group avatar,
 * name, enter type and a tips text, plus an IM identifier, avatar and nickname. All fields are
 * Strings behind plain getters and setters with no checks, so anything left unset stays null.
 */
public class SendInviteMessageModel implements Serializable {
    private String avatal;
    private String nickname;
    private String im_identifier;

    /**
     * The group fields are independent; nothing here requires groupId and groupAVChatRoom to be
     * set together.
     */
    private String groupId;

    private String groupAVChatRoom;

    private String groupAvatar;

    private String groupName;

    /**
     * A String code for which this class defines no allowed values, so the sending and receiving
     * sides must agree on them.
     */
    private String groupEnterType;

    private String tips;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupAVChatRoom() {
        return groupAVChatRoom;
    }

    public void setGroupAVChatRoom(String groupAVChatRoom) {
        this.groupAVChatRoom = groupAVChatRoom;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupEnterType() {
        return groupEnterType;
    }

    public void setGroupEnterType(String groupEnterType) {
        this.groupEnterType = groupEnterType;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getIm_identifier() {
        return im_identifier;
    }

    public void setIm_identifier(String im_identifier) {
        this.im_identifier = im_identifier;
    }

    public String getAvatal() {
        return avatal;
    }

    public void setAvatal(String avatal) {
        this.avatal = avatal;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
