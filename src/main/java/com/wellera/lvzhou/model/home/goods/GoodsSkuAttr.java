/*
 * A spec attribute with a title and its values, each a GoodsSkuAttrItemModel with an int id and a
 * name.
 */
package com.wellera.lvzhou.model.home.goods;

import java.util.List;

/**
 * 规格属性：标题与取值
 */
public class GoodsSkuAttr {

    //标题
    private String title;
    //取值
    private List<GoodsSkuAttrItemModel> data;

    public String getTitle() {
        return title;
    }

    public List<GoodsSkuAttrItemModel> getData() {
        return data;
    }
}
