/*
 * Holds a comment's id, text and writer, read through getters. Being Serializable, it can go into
 * a Bundle or Intent, as long as UserModel is serializable too.
 */
package com.wellera.lvzhou.ui.fragment.community.model;

import com.wellera.lvzhou.model.association.UserModel;

import java.io.Serializable;

/**
 * A comment on a group, with its writer.
 */
public class CommentItemInfo implements Serializable {

    private int id;
    private String content;
    private UserModel user_info;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public UserModel getUser_info() {
        return user_info;
    }
}
