package com.wellera.lvzhou.model.me;

/**
 * One blocked user of the blacklist; checked is the screen's own selection, not sent by the server.
 */
public class BlackModel {
    private String friend_id;
    private String nickname;
    private String avatar;
    private transient boolean checked;

    public String getFriendId() {
        return friend_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
