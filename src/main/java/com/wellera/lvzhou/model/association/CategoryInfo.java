package com.wellera.lvzhou.model.association;

import com.blankj.utilcode.util.GsonUtils;
import com.wellera.lvzhou.model.other.MetaModel;

import java.util.List;

/**
 * One page of groups: items and the _meta paging block.
 */
public class CategoryInfo {

    private List<CommunityInfoModel> items;
    private MetaModel _meta;

    public List<CommunityInfoModel> getItems() {
        return items;
    }

    /**
     * The same items as another group model (CategoryModel, read by the older screens).
     */
    public <T> List<T> getItems(Class<T> type) {
        return GsonUtils.fromJson(GsonUtils.toJson(items), GsonUtils.getListType(type));
    }

    public MetaModel get_meta() {
        return _meta;
    }
}
