/*
 * One page of users matched by a search, together with its _meta paging block.
 */
package com.wellera.lvzhou.model.association;

import com.wellera.lvzhou.model.other.MetaModel;

import java.util.List;

/**
 * One page of users found by nickname.
 */
public class SearchFriendInfo {

    private List<UserModel> items;
    private MetaModel _meta;

    public List<UserModel> getItems() {
        return items;
    }

    public MetaModel get_meta() {
        return _meta;
    }
}
