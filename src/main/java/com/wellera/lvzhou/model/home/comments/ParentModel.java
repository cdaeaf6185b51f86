/*
 * The main comment of a comment detail page: text, author, time in milliseconds, images and
 * ordered goods, with no id or replies.
 */
package com.wellera.lvzhou.model.home.comments;

import com.wellera.lvzhou.model.association.UserModel;
import java.util.List;

/**
 * 评价详情中的主评价
 */
public class ParentModel {

    //内容
    private String content;
    //评价人
    private UserModel user;
    //评价时间（毫秒）
    private long comment_time;
    //图片
    private List<String> image_path;
    //订单商品
    private OrderModel orderItem;

    public String getContent() {
        return content;
    }

    public UserModel getUser() {
        return user;
    }

    /**
     * A primitive long, so a missing time reads as 0 rather than null.
     */
    public long getComment_time() {
        return comment_time;
    }

    public List<String> getImage_path() {
        return image_path;
    }

    public OrderModel getOrderItem() {
        return orderItem;
    }
}
