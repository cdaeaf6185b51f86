// Stand-in for TUIKit's modules.group.info.GroupInfoProvider: refreshes a GroupInfo from the IM group profile.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;

public class GroupInfoProvider {
    /** Copies the known profile of info's group into info (members are left as they are). */
    public void loadGroupInfo(GroupInfo info) {
        if (info == null) {
            return;
        }
        TIMGroupDetailInfo detail = TIMGroupManager.getInstance().queryGroupInfo(info.getId());
        if (detail != null) {
            info.covertTIMGroupDetailInfo(detail);
        }
    }
}
