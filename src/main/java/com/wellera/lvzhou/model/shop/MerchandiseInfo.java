/*
 * One page of warehouse goods with its paging; getMeta exposes the field named _meta under a plain
 * name.
 */
package com.wellera.lvzhou.model.shop;

import com.wellera.lvzhou.model.other.MetaModel;
import java.util.List;

/**
 * 仓库商品分页列表
 */
public class MerchandiseInfo {

    //商品
    private List<GroupShopModel> items;
    //分页信息
    private MetaModel _meta;

    public List<GroupShopModel> getItems() {
        return items;
    }

    public MetaModel getMeta() {
        return _meta;
    }
}
