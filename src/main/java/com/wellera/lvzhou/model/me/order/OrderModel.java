/*
 * One order as the order lists read it: identity, state, order time, its goods lines as
 * OrderItemModel, freight, shipping and receiver details, plus the buyer's IM identifier. All
 * fields are read-only, and only the freight is a number.
 */
package com.wellera.lvzhou.model.me.order;

import java.util.List;

/**
 * 订单
 */
public class OrderModel {

    //订单id
    private String id;
    //订单号
    private String order_no;
    //-1 退换货 1 待付款 2 待发货 3 待收货 4 已完成 5 已取消
    private String status;
    //下单时间
    private String place_order;
    //订单商品
    private List<OrderItemModel> order_item;
    //运费
    private double freight_cost;
    //物流公司
    private String shipping_compname;
    //物流单号
    private String shipping_sn;
    //收货地址
    private String user_address;
    //收货人
    private String user_name;
    //收货人电话
    private String user_phone;
    //买家IM标识
    private String im_identifier;

    public String getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    /**
     * A String code, so compare it with equals against text such as "1", never as a number; a
     * missing status is null.
     */
    public String getStatus() {
        return status;
    }

    public String getPlace_order() {
        return place_order;
    }

    /**
     * The goods of the order; null when the answer had no order_item, so check before iterating.
     */
    public List<OrderItemModel> getOrder_item() {
        return order_item;
    }

    public double getFreight_cost() {
        return freight_cost;
    }

    public String getShipping_compname() {
        return shipping_compname;
    }

    public String getShipping_sn() {
        return shipping_sn;
    }

    public String getUser_address() {
        return user_address;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getIm_identifier() {
        return im_identifier;
    }
}
