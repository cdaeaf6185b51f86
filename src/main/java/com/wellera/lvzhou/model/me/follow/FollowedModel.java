package com.wellera.lvzhou.model.me.follow;

/**
 * One followed user: the IM account, name, avatar, signature and phone; type is the row's follow
 * state ("1" followed, "2" not followed, "3" each other); state is the row's choice mark.
 */
public class FollowedModel {
    private String im_identifier;
    private String nickname;
    private String avatar;
    private String personalized;
    private String phone;
    private String type;
    private boolean state;

    public String getIm_identifier() {
        return im_identifier;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPersonalized() {
        return personalized;
    }

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
