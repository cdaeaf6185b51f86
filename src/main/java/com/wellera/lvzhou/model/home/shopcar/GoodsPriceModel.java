/*
 * Builds the parameters for one item when pricing or ordering. It has no getters, so its values
 * are read only when the object is turned into JSON. Its four constructors chain: the base one
 * sets group, goods, sku and number, and the others add merchant and source, deduction, or all
 * three.
 */
package com.wellera.lvzhou.model.home.shopcar;

/**
 * 计价 / 下单时一件商品的参数（转为 JSON 发送）
 */
public class GoodsPriceModel {

    //商户id
    private String merchant_id;
    //来源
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

    public GoodsPriceModel(String group_id, String goods_id, String goods_sku_id, String number) {
        this.group_id = group_id;
        this.goods_id = goods_id;
        this.goods_sku_id = goods_sku_id;
        this.number = number;
    }

    /**
     * Runs the base constructor, then sets deduction; merchant_id and source stay null.
     */
    public GoodsPriceModel(String group_id, String goods_id, String goods_sku_id, String number, String deduction) {
        this(group_id, goods_id, goods_sku_id, number);
        this.deduction = deduction;
    }

    /**
     * Adds merchant and source on top of the base fields; deduction stays null.
     */
    public GoodsPriceModel(String merchant_id, String source, String group_id, String goods_id, String goods_sku_id, String number) {
        this(group_id, goods_id, goods_sku_id, number);
        this.merchant_id = merchant_id;
        this.source = source;
    }

    /**
     * Reuses the merchant-and-source constructor and then sets deduction, so this is the only
     * constructor that sets all seven fields.
     */
    public GoodsPriceModel(String merchant_id, String source, String group_id, String goods_id, String goods_sku_id,
                           String number, String deduction) {
        this(merchant_id, source, group_id, goods_id, goods_sku_id, number);
        this.deduction = deduction;
    }
}
