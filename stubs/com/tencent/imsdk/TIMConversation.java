// Stand-in for the Tencent IM SDK's TIMConversation: the logged-in user's view of a one-to-one or group
// conversation kept in LocalIMStore (send, history, unread count, mark read).
package com.tencent.imsdk;

import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer == null ? "" : peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** Stores the message in the conversation; the callback gets the sent message or the refusal. */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        final String[] err = new String[1];
        final int code = LocalIMStore.send(type, peer, LocalIMStore.loginUser, msg, err);
        LocalIMStore.post(() -> {
            if (callBack == null) {
                return;
            }
            if (code == 0) {
                callBack.onSuccess(msg);
            } else {
                callBack.onError(code, err[0]);
            }
        });
    }

    public long getUnreadMessageNum() {
        return LocalIMStore.unread(type, peer, LocalIMStore.loginUser);
    }

    public TIMMessage getLastMsg() {
        List<TIMMessage> last = LocalIMStore.history(type, peer, 1, null);
        return last.isEmpty() ? null : last.get(0);
    }

    /** Marks everything up to lastRead (all messages when null) as read for the logged-in user. */
    public void setReadMessage(TIMMessage lastRead, TIMCallBack callBack) {
        LocalIMStore.markRead(type, peer, LocalIMStore.loginUser, lastRead);
        LocalIMStore.post(() -> {
            if (callBack != null) {
                callBack.onSuccess();
            }
        });
    }

    /** Up to count messages older than last (newest when null), newest first. */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> callBack) {
        final List<TIMMessage> list = LocalIMStore.history(type, peer, count, last);
        LocalIMStore.post(() -> callBack.onSuccess(list));
    }
}
