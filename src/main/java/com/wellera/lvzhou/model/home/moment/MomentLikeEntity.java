package com.wellera.lvzhou.model.home.moment;

/**
 * The data of a moment or gallery action's answer (like, collect, delete, post, release a draft):
 * the server's code and message. The callers tell the result apart by the message, e.g. "点赞成功"
 * against a cancelled like, "收藏成功" against a cancelled collection; code 200 is done.
 */
public class MomentLikeEntity {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
