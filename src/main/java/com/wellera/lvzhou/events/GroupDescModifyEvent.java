/*
 * Bundles a group id and a description string into one object; both public fields are set by the
 * constructor.
 */
package com.wellera.lvzhou.events;

/**
 * 直接修改交流界面群描述
 */
public class GroupDescModifyEvent {

    public String groupId;
    public String desc;

    public GroupDescModifyEvent(String groupId, String desc) {
        this.groupId = groupId;
        this.desc = desc;
    }
}
