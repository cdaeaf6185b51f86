/*
 * Holds one goods entry for the home page. It is filled through setters and read back through
 * getters. Every value is kept as a String, counts and prices included, so callers must parse a
 * value before doing arithmetic with it. Any field that was never set stays null.
 */
package com.wellera.lvzhou.model.home;

/**
 * 首页商品项实体
 */
public class GoodsModel {

    //商品id
    private String id;
    //商品名称
    private String name;
    //封面图片
    private String cover_picture;
    //点赞
    private String like;
    //销量
    private String sales_volume;
    //成本价
    private String cost_price;
    //销售数量
    private String sales_volumes;
    //优惠券
    private String coupon;
    //代金券抵扣说明
    private String cost_oupons;
    //点赞数量
    private String praise_num;
    //百分比
    private String praise_percentage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover_picture() {
        return cover_picture;
    }

    public void setCover_picture(String cover_picture) {
        this.cover_picture = cover_picture;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    /**
     * sales_volume and sales_volumes are separate fields with their own accessors. Setting one
     * leaves the other unchanged.
     */
    public String getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(String sales_volume) {
        this.sales_volume = sales_volume;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getSales_volumes() {
        return sales_volumes;
    }

    public void setSales_volumes(String sales_volumes) {
        this.sales_volumes = sales_volumes;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    /**
     * cost_oupons has no setter in this class. This getter returns null unless the field was
     * filled by some means other than a setter call.
     */
    public String getCost_oupons() {
        return cost_oupons;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    /**
     * The percentage is kept as the raw String. No range or format check is done here.
     */
    public String getPraise_percentage() {
        return praise_percentage;
    }

    public void setPraise_percentage(String praise_percentage) {
        this.praise_percentage = praise_percentage;
    }
}
