/*
 * One recommended merchant as its list row needs it: IM identifier, picture, name, signature,
 * amount and phone. Every value, the amount included, is kept as text, so sums need parsing first.
 */
package com.wellera.lvzhou.model.me.merchant;

/**
 * 我推荐的商户
 */
public class MerchantFriendModel {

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
    //联系电话
    private String contact;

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

    public String getContact() {
        return contact;
    }
}
