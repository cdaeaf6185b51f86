// Stand-in for the Tencent IM SDK's ext.group.TIMGroupDetailInfo: a group's profile (name, avatar, notice, owner).
package com.tencent.imsdk.ext.group;

/**
 * Group profile kept as non-null strings: each setter turns null into an empty string, and the
 * copy constructor gives callers a separate snapshot of the stored profile.
 */
public class TIMGroupDetailInfo {
    private final String groupId;
    private String groupName = "";
    private String faceUrl = "";
    private String groupNotification = "";
    private String groupOwner = "";

    public TIMGroupDetailInfo(String groupId) {
        this.groupId = groupId;
    }

    /** A copy of the stored profile, as handed out to callers. */
    public TIMGroupDetailInfo(TIMGroupDetailInfo src) {
        groupId = src.groupId;
        groupName = src.groupName;
        faceUrl = src.faceUrl;
        groupNotification = src.groupNotification;
        groupOwner = src.groupOwner;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName == null ? "" : groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl == null ? "" : faceUrl;
    }

    public String getGroupNotification() {
        return groupNotification;
    }

    public void setGroupNotification(String notification) {
        this.groupNotification = notification == null ? "" : notification;
    }

    public String getGroupOwner() {
        return groupOwner;
    }

    public void setGroupOwner(String owner) {
        this.groupOwner = owner == null ? "" : owner;
    }
}
