/*
 * A reply on the comment detail page: its text, the replying user, and the replied-to user both as
 * a full UserModel and as its id.
 */
package com.wellera.lvzhou.model.home.comments;

import com.wellera.lvzhou.model.association.UserModel;

/**
 * 评价详情下的回复
 */
public class SubsetModel {

    //内容
    private String content;
    //回复人
    private UserModel user;
    //被回复人
    private UserModel p_user;
    //被回复人id
    private String p_user_id;

    public String getContent() {
        return content;
    }

    public UserModel getUser() {
        return user;
    }

    public UserModel getP_user() {
        return p_user;
    }

    public String getP_user_id() {
        return p_user_id;
    }
}
