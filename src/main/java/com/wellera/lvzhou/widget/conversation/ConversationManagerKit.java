package com.wellera.lvzhou.widget.conversation;

import android.text.TextUtils;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the signed-in user's conversations from the IM SDK as list rows: a group shows its group
 * name and face, a one-to-one chat the friend's remark, else the peer's nickname, else the peer id.
 */
public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /** Hands a fresh provider with every conversation, newest first, to onSuccess. */
    public void loadConversation(IUIKitCallBack callBack) {
        ConversationProvider provider = new ConversationProvider();
        provider.setDataSource(conversations());
        callBack.onSuccess(provider);
    }

    static List<ConversationInfo> conversations() {
        List<ConversationInfo> list = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            ConversationInfo info = toInfo(conversation);
            if (info != null) {
                list.add(info);
            }
        }
        return list;
    }

    private static ConversationInfo toInfo(TIMConversation conversation) {
        if (conversation.getType() != TIMConversationType.C2C && conversation.getType() != TIMConversationType.Group) {
            return null;
        }
        boolean group = conversation.getType() == TIMConversationType.Group;
        String peer = conversation.getPeer();
        ConversationInfo info = new ConversationInfo();
        info.setId(peer);
        info.setGroup(group);
        info.setUnRead((int) conversation.getUnreadMessageNum());
        TIMMessage last = conversation.getLastMsg();
        if (last != null) {
            info.setLastMessage(MessageInfoUtil.TIMMessage2MessageInfo(last, group));
            info.setLastMessageTime(last.timestamp());
        }
        String title = null;
        String icon = null;
        if (group) {
            TIMGroupDetailInfo groupInfo = TIMGroupManager.getInstance().queryGroupInfo(peer);
            if (groupInfo != null) {
                title = groupInfo.getGroupName();
                icon = groupInfo.getFaceUrl();
            }
        } else {
            TIMFriend friend = TIMFriendshipManager.getInstance().queryFriend(peer);
            TIMUserProfile profile = friend != null ? friend.getTimUserProfile()
                    : TIMFriendshipManager.getInstance().queryUserProfile(peer);
            if (friend != null && !TextUtils.isEmpty(friend.getRemark())) {
                title = friend.getRemark();
            } else if (profile != null) {
                title = profile.getNickName();
            }
            if (profile != null) {
                icon = profile.getFaceUrl();
            }
        }
        info.setTitle(TextUtils.isEmpty(title) ? peer : title);
        info.setIconUrl(icon == null ? "" : icon);
        return info;
    }
}
