package com.wellera.lvzhou.model.im;

import java.io.Serializable;

/**
 * Holds the data for a moment share message: the moment id, moment avatar, title and a tips text,
 * plus an IM identifier, avatar and nickname. It follows the same pattern as the blog and invite
 * message models: String fields, plain accessors, no validation, and null wherever a value is
 * unset.
 */
public class SendMomentMessageModel implements Serializable {
    private String avatal;
    private String nickname;
    private String im_identifier;
    /**
     * A String, as MomentItemModel.id is, so the two can be compared directly without parsing.
     */
    private String momentId;
    private String momentAvatar;
    private String momentTitle;
    private String tips;

    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public String getMomentAvatar() {
        return momentAvatar;
    }

    public void setMomentAvatar(String momentAvatar) {
        this.momentAvatar = momentAvatar;
    }

    public String getMomentTitle() {
        return momentTitle;
    }

    public void setMomentTitle(String momentTitle) {
        this.momentTitle = momentTitle;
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
