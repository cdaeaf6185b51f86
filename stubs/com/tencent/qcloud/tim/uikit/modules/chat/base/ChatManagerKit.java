// Stand-in for TUIKit's modules.chat.base.ChatManagerKit: loads and sends the messages of the current chat
// through the stand-in IM SDK (so they stay in LocalIMStore).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatManagerKit {
    private static final int PAGE = 20;
    private ChatInfo mCurrentChatInfo;

    public void setCurrentChatInfo(ChatInfo info) {
        mCurrentChatInfo = info;
    }

    public ChatInfo getCurrentChatInfo() {
        return mCurrentChatInfo;
    }

    private TIMConversation conversation() {
        return TIMManager.getInstance().getConversation(mCurrentChatInfo.getType(), mCurrentChatInfo.getId());
    }

    /**
     * Loads up to 20 messages older than lastMessage (the newest when null), oldest first, and marks the
     * conversation read; onSuccess gets the List of MessageInfo.
     */
    public void loadChatMessages(MessageInfo lastMessage, final IUIKitCallBack callBack) {
        if (mCurrentChatInfo == null) {
            callBack.onError("ChatManagerKit", 6017, "no current chat");
            return;
        }
        final boolean group = mCurrentChatInfo.getType() == TIMConversationType.Group;
        final TIMConversation conversation = conversation();
        conversation.getMessage(PAGE, lastMessage == null ? null : lastMessage.getTIMMessage(), new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError("ChatManagerKit", code, desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                List<MessageInfo> out = new ArrayList<>();
                for (int i = msgs.size() - 1; i >= 0; i--) {
                    MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(msgs.get(i), group);
                    if (info != null) {
                        out.add(info);
                    }
                }
                conversation.setReadMessage(null, null);
                callBack.onSuccess(out);
            }
        });
    }

    /** Sends message into the current chat; onSuccess gets the message, now with its id, time and status. */
    public void sendMessage(final MessageInfo message, boolean retry, final IUIKitCallBack callBack) {
        if (message == null || message.getTIMMessage() == null || mCurrentChatInfo == null) {
            if (callBack != null) {
                callBack.onError("ChatManagerKit", 6017, "nothing to send");
            }
            return;
        }
        message.setStatus(MessageInfo.MSG_STATUS_SENDING);
        conversation().sendMessage(message.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                if (callBack != null) {
                    callBack.onError("ChatManagerKit", code, desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                message.setId(sent.getMsgId());
                message.setMsgTime(sent.timestamp());
                if (callBack != null) {
                    callBack.onSuccess(message);
                }
            }
        });
    }
}
