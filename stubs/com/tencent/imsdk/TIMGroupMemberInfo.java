// Stand-in for the Tencent IM SDK's TIMGroupMemberInfo: one member of a group and its role.
package com.tencent.imsdk;

public class TIMGroupMemberInfo {
    static final int TIM_GROUP_MEMBER_ROLE_NORMAL = 200;
    static final int TIM_GROUP_MEMBER_ROLE_ADMIN = 300;
    static final int TIM_GROUP_MEMBER_ROLE_OWNER = 400;

    private final String user;
    int role = TIM_GROUP_MEMBER_ROLE_NORMAL;

    TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }
}
