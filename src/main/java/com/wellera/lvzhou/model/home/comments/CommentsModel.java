/*
 * A goods comment as listed: its id, text, author, time, images, the ordered goods it belongs to
 * and its replies as ChildModel items.
 */
package com.wellera.lvzhou.model.home.comments;

import com.wellera.lvzhou.model.association.UserModel;
import java.util.List;

/**
 * 商品评价
 */
public class CommentsModel {

    //评价id
    private String comment_id;
    //内容
    private String content;
    //评价人
    private UserModel user;
    //评价时间（毫秒）
    private Long comment_time;
    //图片
    private List<String> image_path;
    //订单商品
    private OrderModel orderItem;
    //回复
    private List<ChildModel> child;

    public String getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public UserModel getUser() {
        return user;
    }

    /**
     * A boxed Long, so it is null when absent; unboxing it without a check throws, unlike
     * ParentModel's primitive long.
     */
    public Long getComment_time() {
        return comment_time;
    }

    public List<String> getImage_path() {
        return image_path;
    }

    public OrderModel getOrderItem() {
        return orderItem;
    }

    public List<ChildModel> getChild() {
        return child;
    }
}
