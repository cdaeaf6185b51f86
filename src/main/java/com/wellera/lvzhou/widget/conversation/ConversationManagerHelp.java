package com.wellera.lvzhou.widget.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;

/**
 * The conversation rows as they stand now, read at once (no callback).
 */
public class ConversationManagerHelp {

    /** Every conversation, groups and one-to-one chats, newest first. */
    public static ArrayList<ConversationInfo> getConversationList() {
        return new ArrayList<>(ConversationManagerKit.conversations());
    }

    /** The group conversations only. */
    public static ArrayList<ConversationInfo> getConversationGroupList() {
        ArrayList<ConversationInfo> groups = new ArrayList<>();
        for (ConversationInfo info : ConversationManagerKit.conversations()) {
            if (info.isGroup()) {
                groups.add(info);
            }
        }
        return groups;
    }
}
