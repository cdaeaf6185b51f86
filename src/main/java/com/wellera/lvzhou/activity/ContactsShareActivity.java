/*
 * Lists recent chats for sharing: it fetches a page of private and group conversations from the
 * RongIM client, then rebuilds one list with three fixed header rows followed by one row per
 * conversation. init wires the adapter to mData before the fetch, and the callback refills that
 * same list and hands it back to the adapter. timestamp is the paging cursor shared between
 * fetches: after each non-empty page it holds the last conversation's sent time.
 */
package com.wellera.lvzhou.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.ContactAdapter;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.model.friends.UserFriendsInfoBean;
import com.gyf.immersionbar.ImmersionBar;

import io.rong.imkit.RongContext;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ContactsShareActivity extends BaseActivity {

    /**
     * Only these two conversation types are requested; other kinds of chat never appear in the
     * list.
     */
    private static final Conversation.ConversationType[] defConversationType = new Conversation.ConversationType[]{
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP
    };
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    RelativeLayout topBar;

    private ContactAdapter mAdapter;
    /**
     * The same list instance backs the adapter and is cleared and refilled on each result.
     */
    private List<UserFriendsInfoBean> mData = new ArrayList<>();
    /**
     * Paging cursor; it is 0 until the first non-empty page arrives.
     */
    private long timestamp = 0;
    /**
     * At most 100 conversations are requested per call.
     */
    private int pageSize = 100;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_contacts_share;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).fullScreen(true).init();
        ImmersionBar.setTitleBar(this, new View[]{topBar});
        mAdapter = new ContactAdapter(mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        getConversationList();
    }

    // 获取会话列表
    private void getConversationList() {
        // isLoadMore is true, but on the first load timestamp is still 0, so the request starts
        // from the same point as a fresh load.
        getConversationList(defConversationType, new IHistoryDataResultCallback<List<Conversation>>() {
            @Override
            public void onResult(List<Conversation> mConversation) {
                // Clearing first keeps repeated results from stacking duplicate rows.
                mData.clear();
                // The three header rows are marked as top entries with the "↑" index tag, so they
                // always lead the list whatever conversations follow.
                mData.add((UserFriendsInfoBean) new UserFriendsInfoBean(
                        getResources().getString(R.string.new_friend)).setTop(true).setBaseIndexTag("↑"));
                mData.add((UserFriendsInfoBean) new UserFriendsInfoBean(
                        getResources().getString(R.string.attention)).setTop(true).setBaseIndexTag("↑"));
                mData.add((UserFriendsInfoBean) new UserFriendsInfoBean(
                        getResources().getString(R.string.association)).setTop(true).setBaseIndexTag("↑"));
                if (mConversation != null && mConversation.size() > 0) {
                    List<UserFriendsInfoBean> mList = new ArrayList<>();
                    for (Conversation conversation : mConversation) {
                        UserFriendsInfoBean mUserFriendsInfoBean = new UserFriendsInfoBean();
                        // The title and portrait come from RongContext's template for the
                        // conversation's type, looked up by target id.
                        String title = RongContext.getInstance()
                                .getConversationTemplate(conversation.getConversationType().getName())
                                .getTitle(conversation.getTargetId());
                        mUserFriendsInfoBean.setIm_identifier(conversation.getTargetId());
                        mUserFriendsInfoBean.setNickname(title);
                        // target_status 0 marks a group conversation and 1 marks a private one.
                        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
                            mUserFriendsInfoBean.setTarget_status(0);
                        } else {
                            mUserFriendsInfoBean.setTarget_status(1);
                        }
                        Uri url = RongContext.getInstance()
                                .getConversationTemplate(conversation.getConversationType().getName())
                                .getPortraitUri(conversation.getTargetId());
                        // When there is no portrait URI, the avatar is an empty string rather than
                        // null.
                        String portrait = "";
                        if (url != null) {
                            portrait = url.toString();
                        }
                        mUserFriendsInfoBean.setAvatar(portrait);
                        mList.add(mUserFriendsInfoBean);
                    }
                    mData.addAll(mList);
                }
                // The adapter is refreshed even when no conversations came back, which shows only
                // the three header rows.
                mAdapter.setNewData(mData);

            }

            // On error the list is left as it was, which is empty on the first load.
            @Override
            public void onError() {

            }
        }, true);
    }

    public void getConversationList(Conversation.ConversationType[] conversationTypes, final IHistoryDataResultCallback<List<Conversation>> callback,
                                    boolean isLoadMore) {
        // When isLoadMore is false the cursor is ignored and paging restarts from 0.
        long lTimestamp = isLoadMore ? timestamp : 0;
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (callback != null) {
                    if (conversations != null && !conversations.isEmpty()) {
                        // For example, if the last conversation on the page has sentTime 1000, the
                        // next load-more call passes 1000. The cursor only moves when a callback
                        // is present and the page is non-empty.
                        timestamp = conversations.get(conversations.size() - 1).getSentTime();
                    }
                    callback.onResult(conversations);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (callback != null) {
                    callback.onError();
                }
            }
        }, lTimestamp, pageSize, conversationTypes);
    }

    /**
     * Stores the three values as extras under the keys "Json", "ActionBar" and "isSharplatform";
     * the Context argument is not used to launch the screen.
     */
    public static void startActivity(Context context, int ActionBar, String Json, int isSharplatform) {
        Intent intent = new Intent(context, ContactsShareActivity.class);
        intent.putExtra("Json", Json);
        intent.putExtra("ActionBar", ActionBar);
        intent.putExtra("isSharplatform", isSharplatform);
        ActivityUtils.startActivity(intent);
    }
}
