/*
 * Mutable holder for one item's parameters when buying directly or settling: merchant, source,
 * group, goods, sku, count and deduction, all as strings. Unlike GoodsPriceModel it has a getter
 * and a setter for each field, so callers can fill it step by step and read it back.
 */
package com.wellera.lvzhou.model.me;

/**
 * 立即购买 / 结算时一件商品的参数
 */
public class GoodsConfirmModel {

    //商户id
    private String merchant_id;
    //来源 1：小组 2：商城
    private String source;
    //小组id
    private String group_id;
    //商品id
    private String goods_id;
    //规格id
    private String goods_sku_id;
    //数量
    private String number;
    //代金券抵扣
    private String deduction;

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_sku_id() {
        return goods_sku_id;
    }

    public void setGoods_sku_id(String goods_sku_id) {
        this.goods_sku_id = goods_sku_id;
    }

    public String getNumber() {
        return number;
    }

    /**
     * The number is a string and is not range-checked here, so zero, negative or non-numeric
     * counts are stored as given.
     */
    public void setNumber(String number) {
        this.number = number;
    }

    public String getDeduction() {
        return deduction;
    }

    /**
     * deduction stays null until set; nothing here checks the value against the coupons held.
     */
    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }
}
