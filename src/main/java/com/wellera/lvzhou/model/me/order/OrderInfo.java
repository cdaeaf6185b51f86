/*
 * One page of orders; unlike other list pages it carries no paging metadata.
 */
package com.wellera.lvzhou.model.me.order;

import java.util.List;

/**
 * 订单分页列表
 */
public class OrderInfo {

    //订单
    private List<OrderModel> items;

    public List<OrderModel> getItems() {
        return items;
    }
}
