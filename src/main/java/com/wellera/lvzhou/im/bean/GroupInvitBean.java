/*
 * Holds a group invite message: a fixed type tag plus a nested record of the group's id, avatar
 * and name.
 */
package com.wellera.lvzhou.im.bean;

/**
 * @description: 群邀请实体类
 **/
public class GroupInvitBean {
    public String type="IB_MESSAGE_EXT_GROUP_INVITE";
    public GroupInvitInfoBean data;
    public final static class GroupInvitInfoBean{
        public String groupId;
        public String groupAvatar;
        public String groupName;
    }
}
