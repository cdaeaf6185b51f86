/*
 * Describes one goods item in the cart or at checkout: name, cover, unit and settlement prices,
 * count and spec text. Every value is a string as received, so totals need parsing, e.g. a price
 * of "9.90" times a number of "2" gives 19.80.
 */
package com.wellera.lvzhou.model.home.shopcar;

/**
 * 购物车 / 结算中的商品
 */
public class GoodsModel {

    //名称
    private String name;
    //封面
    private String cover_picture;
    //单价
    private String cost_price;
    //结算价
    private String price;
    //数量
    private String number;
    //规格
    private String proterties_name;

    public String getName() {
        return name;
    }

    public String getCover_picture() {
        return cover_picture;
    }

    public String getCost_price() {
        return cost_price;
    }

    public String getPrice() {
        return price;
    }

    public String getNumber() {
        return number;
    }

    public String getProterties_name() {
        return proterties_name;
    }
}
