/*
 * One value of a spec attribute: an int id (0 when absent) and a name.
 */
package com.wellera.lvzhou.model.home.goods;

/**
 * 规格属性的一个取值
 */
public class GoodsSkuAttrItemModel {

    //取值id
    private int id;
    //名称
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
