/*
 * Looks up the user's friends and, for each friend with status 20 whose IM identifier also appears
 * in the fans list or the followed list, switches that Rong IM private conversation to NOTIFY.
 * getFriendsAndSetNotification fetches up to 100 friends and then starts the fans and followed
 * requests, which run independently and in no set order. Only the first page of 100 entries of
 * each list is considered, and a user found in both lists gets the call twice.
 */
package com.wellera.lvzhou.util.im;

import android.text.TextUtils;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.model.friends.UserFriendsBean;
import com.wellera.lvzhou.model.friends.UserFriendsInfoBean;
import com.wellera.lvzhou.model.me.fans.FansInfo;
import com.wellera.lvzhou.model.me.fans.FansModel;
import com.wellera.lvzhou.model.me.follow.FollowedInfo;
import com.wellera.lvzhou.model.me.follow.FollowedModel;
import com.wellera.lvzhou.observer.DataObserver;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class IMMessageNotificationHelper {

    private static IMMessageNotificationHelper helper;

    public static IMMessageNotificationHelper getInstance() {
        if (helper == null) {
            helper = new IMMessageNotificationHelper();
        }
        return helper;
    }

    public void getFriendsAndSetNotification() {
        LogUtils.d("-----11111", !TextUtils.isEmpty(MyApplication.getAccessToken()));
        // Without an access token, no request is sent.
        if (TextUtils.isEmpty(MyApplication.getAccessToken())) {
            return;
        }
        // Page and size go as the strings "1" and "100" here, while the fans and followed requests
        // pass them as ints.
        RxHttpUtils.createApi(UserApi.class)
                .getUserFriendsList(MyApplication.getAccessToken(), "1", "100")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserFriendsBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort("ADB" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(UserFriendsBean data) {
                        List<UserFriendsInfoBean> infoBeans = data.getItems();
                        // Both lookups need the friends list, so they start only after it arrives.
                        // Their names do not match what they fetch: the first reads fans and the
                        // second reads followed users.
                        setAttentionNotificationStatus(false, infoBeans);
                        setFansNotificationStatus(false, infoBeans);
                    }
                });

    }

    /**
     * 根据粉丝列表设置好友会话的消息提醒
     */
    private void setAttentionNotificationStatus(boolean isNotify, List<UserFriendsInfoBean> friendsList) {
        RxHttpUtils.createApi(UserApi.class)
                .getFansList(MyApplication.getAccessToken(), 1, 100)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<FansInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(FansInfo data) {
                        List<FansModel> mFansList = data.getItems();

                        // The nested loop tries each fan against each friend. With fans A and B
                        // and friends A (status 20) and B (another status), only A's conversation
                        // is set to NOTIFY, and the callback is null.
                        for (FansModel model : mFansList) {
                            for (UserFriendsInfoBean friend : friendsList) {
                                if (friend.getStatus() == 20) {
                                    if (TextUtils.equals(model.getIm_identifier(), friend.getIm_identifier())) {
                                        RongIMClient.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, model.getIm_identifier(), Conversation.ConversationNotificationStatus.NOTIFY, null);
                                    }
                                }
                            }
                        }
                    }
                });

    }

    /**
     * 根据关注列表设置好友会话的消息提醒
     */
    private void setFansNotificationStatus(boolean isNotify, List<UserFriendsInfoBean> friendsList) {
        RxHttpUtils.createApi(UserApi.class)
                .getFollowedList(MyApplication.getAccessToken(), 1, 100)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<FollowedInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(FollowedInfo data) {
                        List<FollowedModel> mFollowedList = data.getItems();

                        // This applies the same matching as the fans loop to the followed list.
                        for (FollowedModel model : mFollowedList) {
                            for (UserFriendsInfoBean friend : friendsList) {
                                if (friend.getStatus() == 20) {
                                    if (TextUtils.equals(model.getIm_identifier(), friend.getIm_identifier())) {
                                        RongIMClient.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, model.getIm_identifier(), Conversation.ConversationNotificationStatus.NOTIFY, null);
                                    }
                                }
                            }
                        }
                    }
                });

    }


}
