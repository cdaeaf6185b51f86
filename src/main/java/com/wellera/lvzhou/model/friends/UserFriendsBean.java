package com.wellera.lvzhou.model.friends;

import java.util.List;

/**
 * A page of the friend list (UserApi.getUserFriendsList).
 */
public class UserFriendsBean {
    private List<UserFriendsInfoBean> items;

    public List<UserFriendsInfoBean> getItems() {
        return items;
    }
}
