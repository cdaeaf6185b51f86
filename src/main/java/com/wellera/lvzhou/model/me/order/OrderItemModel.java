/*
 * One goods line of an order: what was bought (picture, name, item number, specification), how
 * many, and the money. The quantity is text while the prices are doubles. An absent price
 * therefore reads 0.0, but an absent quantity reads null.
 */
package com.wellera.lvzhou.model.me.order;

/**
 * 订单中的一件商品
 */
public class OrderItemModel {

    //图片
    private String goods_img;
    //名称
    private String goods_name;
    //数量
    private String number;
    //货号
    private String item_number;
    //规格
    private String attribute;
    //单价
    private double current_price;
    //小计
    private double total_price;
    //代金券抵扣
    private double deduction;

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getNumber() {
        return number;
    }

    public String getItem_number() {
        return item_number;
    }

    public String getAttribute() {
        return attribute;
    }

    public double getCurrent_price() {
        return current_price;
    }

    public double getTotal_price() {
        return total_price;
    }

    public double getDeduction() {
        return deduction;
    }
}
