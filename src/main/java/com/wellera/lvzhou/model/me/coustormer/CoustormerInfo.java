/*
 * One page of customers with its paging metadata. The field is named _meta itself, so its getter
 * is get_meta.
 */
package com.wellera.lvzhou.model.me.coustormer;

import com.wellera.lvzhou.model.other.MetaModel;
import java.util.List;

/**
 * 我的客户（分页）
 */
public class CoustormerInfo {

    //客户
    private List<CoustormerModel> items;
    //分页信息
    private MetaModel _meta;

    public List<CoustormerModel> getItems() {
        return items;
    }

    public MetaModel get_meta() {
        return _meta;
    }
}
