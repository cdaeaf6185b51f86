// Stand-in for TUIKit's modules.group.interfaces.IGroupMemberLayout: a member list screen part with a title bar.
package com.tencent.qcloud.tim.uikit.modules.group.interfaces;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

public interface IGroupMemberLayout {
    TitleBarLayout getTitleBar();

    void setParentLayout(Object parent);

    void setDataSource(GroupInfo groupInfo);
}
