// Stand-in for TUIKit's modules.group.member.GroupMemberInfo: a group member as member lists show it.
package com.tencent.qcloud.tim.uikit.modules.group.member;

public class GroupMemberInfo {
    private String account = "";
    private String nickname = "";
    private String iconUrl = "";

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
