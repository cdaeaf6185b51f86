/*
 * Holds a list of UserFriendsInfoBean set through the constructor or the setter. The list
 * reference is stored as given, not copied, and the no-argument constructor leaves it null.
 */
package com.wellera.lvzhou.model.friends;

import java.util.List;

public class UserFriendsInfo {

    private List<UserFriendsInfoBean> mUserFriendsInfoBeanList;

    public List<UserFriendsInfoBean> getUserFriendsInfoBeanList() {
        return mUserFriendsInfoBeanList;
    }

    public void setUserFriendsInfoBeanList(List<UserFriendsInfoBean> userFriendsInfoBeanList) {
        mUserFriendsInfoBeanList = userFriendsInfoBeanList;
    }

    public UserFriendsInfo() {
    }

    public UserFriendsInfo(List<UserFriendsInfoBean> userFriendsInfoBeanList) {
        mUserFriendsInfoBeanList = userFriendsInfoBeanList;
    }
}
