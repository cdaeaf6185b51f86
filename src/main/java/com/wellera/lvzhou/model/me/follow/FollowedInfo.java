package com.wellera.lvzhou.model.me.follow;

import com.wellera.lvzhou.model.other.MetaModel;

import java.util.List;

/**
 * One page of the list of users one follows (UserApi.getFollowedList).
 */
public class FollowedInfo {
    private List<FollowedModel> items;
    private MetaModel _meta;

    public List<FollowedModel> getItems() {
        return items;
    }

    public MetaModel get_meta() {
        return _meta;
    }
}
