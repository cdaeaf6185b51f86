/*
 * A reply in the comment list: its text, the replying user, and the replied-to user as a bare id
 * only, unlike SubsetModel, which also carries that user.
 */
package com.wellera.lvzhou.model.home.comments;

import com.wellera.lvzhou.model.association.UserModel;

/**
 * 评价列表中的回复
 */
public class ChildModel {

    //内容
    private String content;
    //回复人
    private UserModel user;
    //被回复人id
    private String p_user_id;

    public String getContent() {
        return content;
    }

    public UserModel getUser() {
        return user;
    }

    public String getP_user_id() {
        return p_user_id;
    }
}
