// Stand-in for the Tencent IM SDK's TIMManager: login/logout of the IM user and access to conversations, all
// kept in-process by LocalIMStore (a non-empty user id logs in; the signature is not checked here).
package com.tencent.imsdk;

import java.util.List;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        final boolean ok = identifier != null && !identifier.isEmpty();
        if (ok) {
            synchronized (LocalIMStore.class) {
                LocalIMStore.loginUser = identifier;
                LocalIMStore.profile(identifier);
            }
        }
        LocalIMStore.post(() -> {
            if (callBack == null) {
                return;
            }
            if (ok) {
                callBack.onSuccess();
            } else {
                callBack.onError(6017, "invalid identifier");
            }
        });
    }

    public void logout(final TIMCallBack callBack) {
        LocalIMStore.loginUser = "";
        LocalIMStore.post(() -> {
            if (callBack != null) {
                callBack.onSuccess();
            }
        });
    }

    /** The logged-in user's id; "" when nobody is logged in. */
    /** Offline push is a vendor service that can't be had here: the token is refused. */
    public void setOfflinePushToken(TIMOfflinePushToken token, final TIMCallBack callBack) {
        LocalIMStore.post(() -> callBack.onError(-1, "offline push is not available"));
    }

    public String getLoginUser() {
        return LocalIMStore.loginUser;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** The logged-in user's conversations that hold messages, the most recent first. */
    public List<TIMConversation> getConversationList() {
        return LocalIMStore.conversations(LocalIMStore.loginUser);
    }

    /** Hides the conversation from the list until a new message arrives in it. */
    public boolean deleteConversation(TIMConversationType type, String peer) {
        return LocalIMStore.deleteConversation(type, peer, LocalIMStore.loginUser);
    }

    public void addMessageListener(TIMMessageListener listener) {
        synchronized (LocalIMStore.class) {
            if (!LocalIMStore.messageListeners.contains(listener)) {
                LocalIMStore.messageListeners.add(listener);
            }
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        synchronized (LocalIMStore.class) {
            LocalIMStore.messageListeners.remove(listener);
        }
    }

    /** In the SDK this is set through the user config; here the listener is added directly. */
    public void addRefreshListener(TIMRefreshListener listener) {
        synchronized (LocalIMStore.class) {
            if (!LocalIMStore.refreshListeners.contains(listener)) {
                LocalIMStore.refreshListeners.add(listener);
            }
        }
    }

    public void removeRefreshListener(TIMRefreshListener listener) {
        synchronized (LocalIMStore.class) {
            LocalIMStore.refreshListeners.remove(listener);
        }
    }

    /** In the SDK this is set through the user config; here the listener is added directly. */
    public void addGroupEventListener(TIMGroupEventListener listener) {
        synchronized (LocalIMStore.class) {
            if (!LocalIMStore.groupListeners.contains(listener)) {
                LocalIMStore.groupListeners.add(listener);
            }
        }
    }
}
