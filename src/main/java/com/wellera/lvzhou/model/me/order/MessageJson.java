/*
 * The user that a web page's contact action hands over: an IM identifier and a nickname, both
 * read-only here.
 */
package com.wellera.lvzhou.model.me.order;

/**
 * 网页中“联系对方”传来的用户
 */
public class MessageJson {

    //IM标识
    private String im_identifier;
    //昵称
    private String nickname;

    public String getIm_identifier() {
        return im_identifier;
    }

    public String getNickname() {
        return nickname;
    }
}
