/*
 * Holds one conversation's notification and pin states as LiveData fed by RongIMClient callbacks.
 * The constructor starts both reads. The setters write through the client and publish its answer.
 * Each value is wrapped in a Resource: success with the reported state, or error carrying a
 * fallback value. Until the first callback arrives, both LiveData hold nothing. Factory passes in
 * the conversation id and type that the constructor needs.
 */
package com.wellera.lvzhou.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.wellera.lvzhou.im.model.Resource;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * A conversation's settings as the chat menus show them: whether it notifies, whether it is pinned;
 * changing them, and clearing its history, through the IM client. A failed change leaves the value
 * in force, marked ERROR.
 */
public class GroupDetailViewModel extends AndroidViewModel {
    /**
     * Identifies the conversation in every client call and stays fixed for the ViewModel's life.
     */
    private final String targetId;
    private final Conversation.ConversationType conversationType;
    private final MutableLiveData<Resource<Boolean>> isNotify = new MutableLiveData<>();
    private final MutableLiveData<Resource<Boolean>> isTop = new MutableLiveData<>();

    public GroupDetailViewModel(@NonNull Application application, String targetId,
                                Conversation.ConversationType conversationType) {
        super(application);
        this.targetId = targetId;
        this.conversationType = conversationType;
        RongIMClient.getInstance().getConversationNotificationStatus(conversationType, targetId,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus status) {
                        // Notifications count as on only for NOTIFY. Any other status, such as
                        // DO_NOT_DISTURB, gives false.
                        isNotify.setValue(Resource.success(status == Conversation.ConversationNotificationStatus.NOTIFY));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // A failed first read reports notifications as on, while a failed pin read
                        // below reports the conversation as not pinned.
                        isNotify.setValue(Resource.error(true));
                    }
                });
        RongIMClient.getInstance().getConversation(conversationType, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // A null conversation reads as not pinned.
                isTop.setValue(Resource.success(conversation != null && conversation.isTop()));
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                isTop.setValue(Resource.error(false));
            }
        });
    }

    public LiveData<Resource<Boolean>> getIsNotify() {
        return isNotify;
    }

    public LiveData<Resource<Boolean>> getIsTop() {
        return isTop;
    }

    public void setIsNotifyConversation(boolean notify) {
        RongIMClient.getInstance().setConversationNotificationStatus(conversationType, targetId,
                notify ? Conversation.ConversationNotificationStatus.NOTIFY : Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus status) {
                        // Publishes the status the client returns, not the one that was requested.
                        isNotify.setValue(Resource.success(status == Conversation.ConversationNotificationStatus.NOTIFY));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // On failure, keeps the last known value, or null if none has arrived yet.
                        isNotify.setValue(Resource.error(current(isNotify)));
                    }
                });
    }

    public void setConversationOnTop(boolean top) {
        RongIMClient.getInstance().setConversationToTop(conversationType, targetId, top, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean done) {
                // A false or null answer is treated like onError and keeps the current state. Only
                // TRUE publishes the requested state.
                isTop.setValue(Boolean.TRUE.equals(done) ? Resource.success(top) : Resource.error(current(isTop)));
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                isTop.setValue(Resource.error(current(isTop)));
            }
        });
    }

    public void cleanHistoryMessage() {
        // Passes no callback, so neither success nor failure is reported back here.
        RongIMClient.getInstance().clearMessages(conversationType, targetId, null);
    }

    /**
     * Returns the data of the last Resource set, or null when none has been set.
     */
    private static Boolean current(LiveData<Resource<Boolean>> value) {
        return value.getValue() == null ? null : value.getValue().data;
    }

    public static class Factory implements ViewModelProvider.Factory {
        private final Application application;
        private final String targetId;
        private final Conversation.ConversationType conversationType;

        public Factory(Application application, String targetId, Conversation.ConversationType conversationType) {
            this.application = application;
            this.targetId = targetId;
            this.conversationType = conversationType;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Always builds a GroupDetailViewModel from the stored arguments, whatever class is
            // asked for.
            return (T) new GroupDetailViewModel(application, targetId, conversationType);
        }
    }
}
