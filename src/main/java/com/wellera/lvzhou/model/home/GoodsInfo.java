/*
 * One page of goods: the items and the _meta paging block that came with them.
 */
package com.wellera.lvzhou.model.home;

import com.wellera.lvzhou.model.other.MetaModel;
import java.util.List;

/**
 * 商品分页列表
 */
public class GoodsInfo {

    //商品
    private List<GoodsModel> items;
    //分页信息
    private MetaModel _meta;

    public List<GoodsModel> getItems() {
        return items;
    }

    public MetaModel get_meta() {
        return _meta;
    }
}
