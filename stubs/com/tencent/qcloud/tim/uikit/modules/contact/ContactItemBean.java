// Stand-in for TUIKit's modules.contact.ContactItemBean: one row of a contact list (friend, group or fixed entry).
package com.tencent.qcloud.tim.uikit.modules.contact;

import java.io.Serializable;

public class ContactItemBean implements Serializable {
    private String id = "";
    private String remark = "";
    private String nickname = "";
    private String avatarurl = "";
    private String phone = "";
    private boolean isGroup;

    public String getId() {
        return id;
    }

    public ContactItemBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public ContactItemBean setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public ContactItemBean setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public ContactItemBean setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public ContactItemBean setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public ContactItemBean setGroup(boolean group) {
        isGroup = group;
        return this;
    }
}
