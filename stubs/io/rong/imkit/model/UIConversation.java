// Stand-in for the IM kit's io.rong.imkit.model.UIConversation (IMKit 4.0.x): a conversation as one
// row of the conversation list: title and portrait from the kit's user/group cache, summary of the
// latest message from its provider, unread count.
package io.rong.imkit.model;

import android.net.Uri;

import io.rong.imlib.model.Conversation;

public class UIConversation {
    private final Conversation conversation;
    private final String title;
    private final Uri iconUrl;
    private final CharSequence content;

    public UIConversation(Conversation conversation, String title, Uri iconUrl, CharSequence content) {
        this.conversation = conversation;
        this.title = title;
        this.iconUrl = iconUrl;
        this.content = content;
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public String getUIConversationTitle() {
        return title;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    public CharSequence getConversationContent() {
        return content;
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }
}
