/*
 * Carries the order number returned after an order is placed, read-only.
 */
package com.wellera.lvzhou.model.home.shopcar;

/**
 * 下单结果
 */
public class OrderMessageModel {

    //订单号
    private String order_no;

    public String getOrder_no() {
        return order_no;
    }
}
