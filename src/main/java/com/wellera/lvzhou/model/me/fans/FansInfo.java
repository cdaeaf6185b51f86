/*
 * One page of the fans list with its paging metadata. The field is named _meta directly, so the
 * getter is get_meta, and both values stay null unless filled.
 */
package com.wellera.lvzhou.model.me.fans;

import com.wellera.lvzhou.model.other.MetaModel;

import java.util.List;

/**
 * One page of the fans list (UserApi.getFansList).
 */
public class FansInfo {
    private List<FansModel> items;
    private MetaModel _meta;

    public List<FansModel> getItems() {
        return items;
    }

    public MetaModel get_meta() {
        return _meta;
    }
}
