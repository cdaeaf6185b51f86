// Stand-in for the IM kit's io.rong.imlib.RongIMClient (IMLib 4.0.x), the IM client library. There is
// no IM server here: conversations and messages live in this process, in static memory. connect takes
// any non-empty token and uses it as the current user's IM id. A sent message is stored as the bytes
// of its content's encode() and decoded again through the registered type's (byte[]) constructor
// whenever it is read. injectReceivedMessage plays the server delivering a message from someone else
// (it counts as unread until the conversation is read). Callbacks are posted to the main looper in
// call order. reset() empties everything (tests); RongIM.reset() also clears the kit's registrations.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.common.RLog;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    private static final String TAG = "RongIMClient";
    private static final RongIMClient INSTANCE = new RongIMClient();

    private static String currentUserId;
    private static final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private static final Map<String, Conv> convs = new LinkedHashMap<>();
    private static final List<Runnable> changeListeners = new ArrayList<>();
    private static OnReceiveMessageListener receiveListener;
    private static int lastMessageId;
    private static long lastTime;

    static {
        registerMessageType(TextMessage.class);
    }

    /** One stored conversation; messages keep their content only as encoded bytes. */
    private static final class Conv {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        final List<byte[]> data = new ArrayList<>();
        boolean exists;
        boolean top;
        Conversation.ConversationNotificationStatus status = Conversation.ConversationNotificationStatus.NOTIFY;

        Conv(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    /**
     * Only three error codes exist in this stub; the real ErrorCode enum defines many more, so
     * handling of other codes cannot be exercised here.
     */
    public enum ErrorCode {
        IPC_DISCONNECT(-2),
        NOT_IN_DISCUSSION(21406),
        PARAMETER_ERROR(33003);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * This stub's only connection error is the bad-token code; the real enum has many more.
     */
    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more messages are waiting; always 0 here. */
        boolean onReceived(Message message, int left);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: there is no server to reach. */
    public static void init(Context context, String appKey, boolean enablePush) {
    }

    public static void connect(final String token, final ConnectCallback callback) {
        final boolean ok = token != null && !token.isEmpty();
        synchronized (RongIMClient.class) {
            if (ok) {
                currentUserId = token;
            }
        }
        if (callback == null) {
            return;
        }
        post(() -> {
            if (ok) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(token);
            } else {
                callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
        });
    }

    /** Makes a MessageContent subclass known by its @MessageTag name, so stored bytes can be decoded. */
    public static synchronized void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        types.put(tag.value(), type);
    }

    public static synchronized void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /** For the kit's own screens: run after every change of the stored conversations. */
    public static synchronized void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public static synchronized void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    /** Forgets the user, every conversation and message, and every registration but TextMessage. */
    public static synchronized void reset() {
        currentUserId = null;
        types.clear();
        convs.clear();
        changeListeners.clear();
        receiveListener = null;
        lastMessageId = 0;
        lastTime = 0;
        registerMessageType(TextMessage.class);
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * Only clears the user id; the real client's logout also disconnects from the server and stops
     * push delivery.
     */
    public synchronized void logout() {
        currentUserId = null;
    }

    /**
     * pushContent and pushData are ignored here; the real client uses them for the offline push
     * notification shown on the receiver's device.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        message.setMessageDirection(Message.MessageDirection.SEND);
        ErrorCode error;
        synchronized (RongIMClient.class) {
            message.setSenderUserId(currentUserId);
            error = currentUserId == null ? ErrorCode.IPC_DISCONNECT : store(message, true);
        }
        message.setSentStatus(error == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        if (error != null) {
            RLog.w(TAG, "send failed: " + error);
        }
        // onAttached and onSuccess are posted together, right after storing; the real client calls
        // onSuccess only once the server acknowledges the message.
        if (callback != null) {
            final ErrorCode e = error;
            post(() -> {
                if (e != null) {
                    callback.onError(message, e);
                } else {
                    callback.onAttached(message);
                    callback.onSuccess(message);
                }
            });
        }
        if (error == null) {
            notifyChanged();
        }
    }

    /**
     * For tests only: a message from someone else arrives (what the IM server would push). Its
     * sender is senderUserId, or the target id when none is set. It stays unread until read.
     */
    public void injectReceivedMessage(Message message) {
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        if (message.getSenderUserId() == null) {
            message.setSenderUserId(message.getTargetId());
        }
        final OnReceiveMessageListener listener;
        final Message received;
        synchronized (RongIMClient.class) {
            ErrorCode error = store(message, false);
            if (error != null) {
                throw new IllegalArgumentException("cannot deliver: " + error);
            }
            listener = receiveListener;
            received = decoded(message, message.getContent().encode());
        }
        if (listener != null) {
            post(() -> listener.onReceived(received, 0));
        }
        notifyChanged();
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation result;
        synchronized (RongIMClient.class) {
            Conv c = convs.get(key(type, targetId));
            result = c != null && c.exists ? snapshot(c) : null;
        }
        success(callback, result);
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        getConversationListByPage(callback, 0, Integer.MAX_VALUE, types);
    }

    /** Top conversations first, then latest first; timeStamp > 0 lists only those older than it. */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timeStamp, int count,
                                          Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        synchronized (RongIMClient.class) {
            List<Conversation.ConversationType> wanted = Arrays.asList(types);
            for (Conv c : convs.values()) {
                if (c.exists && (wanted.isEmpty() || wanted.contains(c.type))) {
                    Conversation conversation = snapshot(c);
                    if (timeStamp <= 0 || conversation.getSentTime() < timeStamp) {
                        list.add(conversation);
                    }
                }
            }
        }
        Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1)
                : Long.compare(b.getSentTime(), a.getSentTime()));
        success(callback, new ArrayList<>(list.subList(0, Math.min(count, list.size()))));
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation.ConversationNotificationStatus status;
        synchronized (RongIMClient.class) {
            status = conv(type, targetId).status;
        }
        success(callback, status);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        synchronized (RongIMClient.class) {
            conv(type, targetId).status = status;
        }
        success(callback, status);
        notifyChanged();
    }

    /** Pinning also lists a conversation that has no message yet. */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        synchronized (RongIMClient.class) {
            Conv c = conv(type, targetId);
            c.top = isTop;
            c.exists |= isTop;
        }
        success(callback, true);
        notifyChanged();
    }

    /** Deletes the conversation's messages; the conversation itself stays listed. */
    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (RongIMClient.class) {
            Conv c = conv(type, targetId);
            c.messages.clear();
            c.data.clear();
        }
        success(callback, true);
        notifyChanged();
    }

    /** Takes the conversation off the list with its messages; pin and notification settings stay. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        // Messages are deleted here as well; the real removeConversation only takes the
        // conversation off the list and leaves its messages stored.
        synchronized (RongIMClient.class) {
            Conv c = conv(type, targetId);
            c.messages.clear();
            c.data.clear();
            c.exists = false;
        }
        success(callback, true);
        notifyChanged();
    }

    /**
     * Up to count messages older than oldestMessageId (-1: from the latest), latest first, each with
     * its content decoded afresh from the stored bytes.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> list = new ArrayList<>();
        synchronized (RongIMClient.class) {
            Conv c = conv(type, targetId);
            for (int i = c.messages.size() - 1; i >= 0 && list.size() < count; i--) {
                Message m = c.messages.get(i);
                if (oldestMessageId <= 0 || m.getMessageId() < oldestMessageId) {
                    list.add(decoded(m, c.data.get(i)));
                }
            }
        }
        success(callback, list);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        int n;
        synchronized (RongIMClient.class) {
            n = unread(conv(type, targetId));
        }
        success(callback, n);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int n = 0;
        synchronized (RongIMClient.class) {
            for (Conv c : convs.values()) {
                n += unread(c);
            }
        }
        success(callback, n);
    }

    /** Marks every received message of the conversation read. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean changed = false;
        synchronized (RongIMClient.class) {
            for (Message m : conv(type, targetId).messages) {
                if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.isRead()) {
                    m.setRead(true);
                    changed = true;
                }
            }
        }
        success(callback, true);
        if (changed) {
            notifyChanged();
        }
    }

    // ---- store internals (call while holding the class lock) ----

    private static ErrorCode store(Message message, boolean read) {
        MessageContent content = message.getContent();
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        if (tag == null || types.get(tag.value()) != content.getClass()
                || message.getConversationType() == null || message.getTargetId() == null) {
            return ErrorCode.PARAMETER_ERROR;
        }
        byte[] bytes = content.encode();
        if (bytes == null) {
            return ErrorCode.PARAMETER_ERROR;
        }
        message.setObjectName(tag.value());
        message.setMessageId(++lastMessageId);
        // Sent time here is the local clock, pushed one millisecond past the previous message so
        // it strictly increases; the real client takes sent time from the server.
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        message.setSentTime(lastTime);
        message.setRead(read);
        if ((tag.flag() & MessageTag.ISPERSISTED) != 0) {
            Conv c = conv(message.getConversationType(), message.getTargetId());
            Message kept = copy(message);
            // Only messages counted as unread (ISCOUNTED) can be unread.
            kept.setRead(read || (tag.flag() & MessageTag.ISCOUNTED) != MessageTag.ISCOUNTED);
            c.messages.add(kept);
            c.data.add(bytes);
            c.exists = true;
        }
        return null;
    }

    private static Message copy(Message m) {
        Message c = Message.obtain(m.getTargetId(), m.getConversationType(), null);
        c.setMessageId(m.getMessageId());
        c.setMessageDirection(m.getMessageDirection());
        c.setSenderUserId(m.getSenderUserId());
        c.setSentStatus(m.getSentStatus() == null ? Message.SentStatus.SENT : m.getSentStatus());
        c.setRead(m.isRead());
        c.setSentTime(m.getSentTime());
        c.setObjectName(m.getObjectName());
        return c;
    }

    private static Message decoded(Message stored, byte[] bytes) {
        Message m = copy(stored);
        try {
            m.setContent(types.get(stored.getObjectName()).getConstructor(byte[].class).newInstance((Object) bytes));
        } catch (ReflectiveOperationException e) {
            RLog.e(TAG, "cannot decode " + stored.getObjectName(), e);
        }
        return m;
    }

    private static Conversation snapshot(Conv c) {
        Conversation conversation = new Conversation();
        conversation.setConversationType(c.type);
        conversation.setTargetId(c.targetId);
        conversation.setTop(c.top);
        conversation.setNotificationStatus(c.status);
        conversation.setUnreadMessageCount(unread(c));
        if (!c.messages.isEmpty()) {
            int last = c.messages.size() - 1;
            Message latest = decoded(c.messages.get(last), c.data.get(last));
            conversation.setLatestMessage(latest.getContent());
            conversation.setLatestMessageId(latest.getMessageId());
            conversation.setObjectName(latest.getObjectName());
            conversation.setSenderUserId(latest.getSenderUserId());
            conversation.setSentTime(latest.getSentTime());
        }
        return conversation;
    }

    private static int unread(Conv c) {
        int n = 0;
        for (Message m : c.messages) {
            if (!m.isRead()) {
                n++;
            }
        }
        return n;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + ":" + targetId;
    }

    private static Conv conv(Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        Conv c = convs.get(key);
        if (c == null) {
            c = new Conv(type, targetId);
            convs.put(key, c);
        }
        return c;
    }

    private static <T> void success(final ResultCallback<T> callback, final T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    /** Runs r on the main looper; the kit's callbacks go this way too. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Tells the kit's open screens to reload (also after the kit's caches change). */
    public static void notifyChanged() {
        final List<Runnable> listeners;
        synchronized (RongIMClient.class) {
            listeners = new ArrayList<>(changeListeners);
        }
        post(() -> {
            for (Runnable r : listeners) {
                r.run();
            }
        });
    }
}
