/*
 * The ordered goods a comment refers to, carrying only the goods name.
 */
package com.wellera.lvzhou.model.home.comments;

/**
 * 评价对应的订单商品
 */
public class OrderModel {

    //商品名称
    private String goods_name;

    public String getGoods_name() {
        return goods_name;
    }
}
