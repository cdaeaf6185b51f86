// Stand-in for the IM kit's io.rong.imkit.RongContext (IMKit 4.0.x): the kit's registry and caches:
// message providers by content class, user / group / group-member info (filled by refresh*Cache or
// asked of the app's providers), and the per-type conversation template that gives a target's title
// and portrait.
package io.rong.imkit;

import android.content.Context;
import android.net.Uri;

import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongContext {
    private static final RongContext INSTANCE = new RongContext();

    private final Map<Class<?>, IContainerItemProvider.MessageProvider<?>> providers = new HashMap<>();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Map<String, GroupUserInfo> groupUsers = new HashMap<>();
    RongIM.UserInfoProvider userInfoProvider;
    boolean cacheUserInfo;
    RongIM.GroupInfoProvider groupInfoProvider;
    boolean cacheGroupInfo;

    private RongContext() {
        reset();
    }

    public static RongContext getInstance() {
        return INSTANCE;
    }

    synchronized void reset() {
        providers.clear();
        users.clear();
        groups.clear();
        groupUsers.clear();
        userInfoProvider = null;
        groupInfoProvider = null;
        // Only the text provider is registered by default here, unlike the real kit, which also
        // registers its own providers for other built-in content types such as images and voice;
        // messages of any other type are drawn as their content summary until an app registers a
        // provider for them.
        registerMessageTemplate(new TextMessageItemProvider());
    }

    public synchronized void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        providers.put(tag.messageContent(), provider);
    }

    /** The provider registered for this content class, or null. */
    public synchronized IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<? extends MessageContent> type) {
        return providers.get(type);
    }

    /** The provider's one-line summary of a content, or "[type name]" when no provider draws it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public CharSequence getContentSummary(Context context, MessageContent content) {
        if (content == null) {
            return "";
        }
        IContainerItemProvider.MessageProvider provider = getMessageTemplate(content.getClass());
        CharSequence summary = provider == null ? null : provider.getContentSummary(context, content);
        if (summary == null) {
            MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
            summary = "[" + (tag == null ? content.getClass().getSimpleName() : tag.value()) + "]";
        }
        return summary;
    }

    synchronized void putUserInfo(UserInfo info) {
        users.put(info.getUserId(), info);
    }

    synchronized void putGroupInfo(Group group) {
        groups.put(group.getId(), group);
    }

    synchronized void putGroupUserInfo(GroupUserInfo info) {
        groupUsers.put(info.getGroupId() + ":" + info.getUserId(), info);
    }

    /** From the cache, else from the app's UserInfoProvider (kept when it asked for caching). */
    public UserInfo getUserInfoFromCache(String userId) {
        UserInfo info;
        RongIM.UserInfoProvider provider;
        synchronized (this) {
            info = users.get(userId);
            provider = userInfoProvider;
        }
        if (info == null && provider != null && userId != null) {
            info = provider.getUserInfo(userId);
            if (info != null && cacheUserInfo) {
                putUserInfo(info);
            }
        }
        return info;
    }

    public Group getGroupInfoFromCache(String groupId) {
        Group group;
        RongIM.GroupInfoProvider provider;
        synchronized (this) {
            group = groups.get(groupId);
            provider = groupInfoProvider;
        }
        if (group == null && provider != null && groupId != null) {
            group = provider.getGroupInfo(groupId);
            if (group != null && cacheGroupInfo) {
                putGroupInfo(group);
            }
        }
        return group;
    }

    public synchronized GroupUserInfo getGroupUserInfoFromCache(String groupId, String userId) {
        return groupUsers.get(groupId + ":" + userId);
    }

    /** typeName: a ConversationType's getName(), e.g. "group". */
    public ConversationTemplate getConversationTemplate(String typeName) {
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (type.getName().equals(typeName)) {
                return new ConversationTemplate(type);
            }
        }
        return new ConversationTemplate(Conversation.ConversationType.PRIVATE);
    }

    /** Title and portrait of a conversation's target: a group for group-like types, else a user. */
    public class ConversationTemplate {
        private final boolean isGroup;

        ConversationTemplate(Conversation.ConversationType type) {
            isGroup = type == Conversation.ConversationType.GROUP || type == Conversation.ConversationType.DISCUSSION
                    || type == Conversation.ConversationType.CHATROOM;
        }

        /** The cached name, or the target id itself when none is known. */
        public String getTitle(String targetId) {
            String name;
            if (isGroup) {
                Group group = getGroupInfoFromCache(targetId);
                name = group == null ? null : group.getName();
            } else {
                UserInfo user = getUserInfoFromCache(targetId);
                name = user == null ? null : user.getName();
            }
            return name == null ? targetId : name;
        }

        public Uri getPortraitUri(String targetId) {
            if (isGroup) {
                Group group = getGroupInfoFromCache(targetId);
                return group == null ? null : group.getPortraitUri();
            }
            UserInfo user = getUserInfoFromCache(targetId);
            return user == null ? null : user.getPortraitUri();
        }
    }
}
