/*
 * Describes one goods item in a group's showcase list. Price and sales volume stay strings as
 * received, so any sum, comparison or formatting needs parsing first.
 */
package com.wellera.lvzhou.model.home.goods;

/**
 * 商圈列表中的一件商品
 */
public class ShopModel {

    //商品id
    private String id;
    //商品名称
    private String name;
    //价格
    private String price;
    //封面
    private String cover;
    //销量
    private String sales_volumes;
    //类型 2：可领红包（圈粉）
    private int type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getCover() {
        return cover;
    }

    /**
     * Only the getter is camel-cased; the field keeps the name sales_volumes.
     */
    public String getSalesVolumes() {
        return sales_volumes;
    }

    public int getType() {
        return type;
    }
}
