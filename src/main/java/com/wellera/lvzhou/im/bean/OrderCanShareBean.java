package com.wellera.lvzhou.im.bean;

/**
 * Answer of v1/orders/share-query after a payment: whether the paid order may be shared
 * (isShare "1"), with the order and goods the share shows.
 */
public class OrderCanShareBean {
    private String id;
    private String order_no;
    private String isShare;
    private String img;
    private String goods_id;

    public String getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getIsShare() {
        return isShare;
    }

    public String getImg() {
        return img;
    }

    public String getGoods_id() {
        return goods_id;
    }
}
