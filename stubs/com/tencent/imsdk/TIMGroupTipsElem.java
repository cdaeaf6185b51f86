// Stand-in for the Tencent IM SDK's TIMGroupTipsElem: a group event notice (join, quit, info change).
package com.tencent.imsdk;

public class TIMGroupTipsElem extends TIMElem {
    /** What happened: "join", "quit", "modify". */
    private final String tipsType;
    private final String groupId;
    private final String opUser;

    TIMGroupTipsElem(String tipsType, String groupId, String opUser) {
        this.tipsType = tipsType;
        this.groupId = groupId;
        this.opUser = opUser;
    }

    public String getTipsTypeName() {
        return tipsType;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getOpUser() {
        return opUser;
    }
}
