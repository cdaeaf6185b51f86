// Stand-in for TUIKit's ICustomMessageViewGroup: where a custom message's drawer puts its view — into the
// bubble (addMessageContentView) or in place of the whole row (addMessageItemView).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    void addMessageItemView(View view);

    void addMessageContentView(View view);
}
