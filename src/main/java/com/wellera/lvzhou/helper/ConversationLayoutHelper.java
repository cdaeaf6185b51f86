/*
 * Applies fixed display settings to a ConversationLayout's list: text sizes for the top, bottom
 * and date text of each item, round avatar icons, and the unread red dot left turned on. Calling
 * it again simply sets the same values.
 */
package com.wellera.lvzhou.helper;

import com.wellera.lvzhou.widget.conversation.ConversationLayout;
import com.wellera.lvzhou.widget.conversation.ConversationListLayout;

public class ConversationLayoutHelper {
    public static void customizeConversation(ConversationLayout layout) {
        ConversationListLayout listLayout = layout.getConversationList();
        // 设置列表项顶部文字大小
        listLayout.setItemTopTextSize(16);
        // 设置列表项底部文字大小
        listLayout.setItemBottomTextSize(12);
        // 设置列表项日期文字大小
        listLayout.setItemDateTextSize(10);
        // 开启圆形头像
        listLayout.enableItemRoundIcon(true);
        // 开启或关闭未读强提醒红点
        listLayout.disableItemUnreadDot(false);
    }
}
