package com.wellera.lvzhou.ui.fragment.community.model;

/**
 * Answer of a comment delete: code 200 when the comment is gone, with a message to show.
 */
public class DeleteCommentResult {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
