// Stand-in for the Tencent IM SDK's TIMMessage: a message made of elements; once sent it carries sender,
// conversation, time and sequence number given by LocalIMStore.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private TIMMessageOfflinePushSettings offlinePushSettings;
    String sender = "";
    /** C2C: the receiver's id; group: the group id. */
    String target = "";
    TIMConversationType convType = TIMConversationType.Invalid;
    long timestamp = System.currentTimeMillis() / 1000;
    long seq;
    String msgId = "";

    /** 0 when added; 1 for a null element. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public int getElementCount() {
        return elements.size();
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender.equals(LocalIMStore.loginUser);
    }

    /** Seconds since the epoch. */
    public long timestamp() {
        return timestamp;
    }

    public String getMsgId() {
        return msgId;
    }

    /** The conversation as the logged-in user sees it (C2C: the other side is the peer). */
    public TIMConversation getConversation() {
        if (convType == TIMConversationType.C2C) {
            return new TIMConversation(convType, isSelf() ? target : sender);
        }
        return new TIMConversation(convType, target);
    }

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }
}
