/*
 * Wraps UserFriendsInfoBean for a sectioned list adapter: one constructor builds a titled header
 * row, the other an item row.
 */
package com.wellera.lvzhou.model.friends;

import com.chad.library.adapter.base.entity.SectionEntity;

public class FriendsSection extends SectionEntity<UserFriendsInfoBean> {

    public FriendsSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public FriendsSection(UserFriendsInfoBean userFriendsInfoBean) {
        super(userFriendsInfoBean);
    }
}
