/*
 * Read-only row for one customer: IM identifier, avatar, nickname, signature, an amount and a
 * phone number. All are strings as received, so the amount needs parsing before any sum or
 * comparison.
 */
package com.wellera.lvzhou.model.me.coustormer;

/**
 * 我的客户
 */
public class CoustormerModel {

    //IM标识
    private String im_identifier;
    //头像
    private String avatar;
    //昵称
    private String nickname;
    //签名
    private String personalized;
    //金额
    private String amount;
    //手机号
    private String phone;

    public String getIm_identifier() {
        return im_identifier;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPersonalized() {
        return personalized;
    }

    public String getAmount() {
        return amount;
    }

    public String getPhone() {
        return phone;
    }
}
