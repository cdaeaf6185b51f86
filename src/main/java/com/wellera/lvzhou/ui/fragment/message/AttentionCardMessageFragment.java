/*
 * Lists the chat conversations whose peers the user follows, as cards that open a chat or a
 * profile. init takes a snapshot of the IM conversation list into defList. onLazyInitView then
 * asks the server for the IM ids the user follows, and onSuccess keeps each snapshot conversation
 * whose id is in that answer, collecting the matches in mList for the adapter. This fragment does
 * not navigate itself: it posts a StartBrotherEvent carrying the target fragment under event code
 * A, for a subscriber to start.
 */
package com.wellera.lvzhou.ui.fragment.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.message.AttentionMessageAdapter;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.contacts.ChatFragment;
import com.wellera.lvzhou.ui.fragment.contacts.FriendProfileFragment;
import com.wellera.lvzhou.widget.conversation.ConversationManagerHelp;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * 类描述:关注--卡片消息
 */
public class AttentionCardMessageFragment extends BaseDefFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private AttentionMessageAdapter mAdapter;
    /**
     * The conversations taken once in init; later changes to the conversation list are not seen by
     * the filter.
     */
    private ArrayList<ConversationInfo> defList = new ArrayList<>();
    /**
     * The filtered result shown by the adapter. It is only appended to and never cleared, so each
     * successful request adds to what earlier requests found.
     */
    private ArrayList<ConversationInfo> mList = new ArrayList<>();

    public static AttentionCardMessageFragment newInstance() {
        Bundle args = new Bundle();
        AttentionCardMessageFragment fragment = new AttentionCardMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_attention_card_message;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecycler();
        defList = ConversationManagerHelp.getConversationList();
    }

    private void initRecycler() {
        // Inflated against the RecyclerView's parent without attaching it, so its layout params
        // suit that parent; the adapter shows it while it has no items.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_attention_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new AttentionMessageAdapter(null);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Throws NullPointerException right away if the adapter has no item at this
                // position.
                startChat(Objects.requireNonNull(mAdapter.getItem(position)));
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Follow and delete only show a toast. The avatar opens the peer's profile, built from
            // the conversation's id and title.
            switch (view.getId()) {
                case R.id.iv_attention:
                    ToastUtils.showShort("关注好友");
                    break;
                case R.id.iv_avatar:
                    ConversationInfo info = mAdapter.getItem(position);
                    ContactItemBean bean = new ContactItemBean();
                    bean.setId(info.getId());
                    bean.setNickname(info.getTitle());
                    EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(FriendProfileFragment.newInstance(bean))));
                    break;
                case R.id.iv_delete:
                    ToastUtils.showShort("删除好友");
                    break;
            }
        });
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Opens a one-to-one (C2C) chat keyed by the conversation id, with the conversation title as
     * the chat name.
     */
    private void startChat(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(ChatFragment.newInstance(chatInfo))));
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        requestData();
    }

    private void requestData() {
        RxHttpUtils.createApi(UserApi.class)
                .getFollowedsIMId(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<String> list) {
                        // A null body leaves the list unchanged. An empty list matches nothing, so
                        // the empty view stays.
                        if (list == null) {
                            return;
                        }
                        // Keeps snapshot order, not server order. For conversations a, b, c and
                        // ids [c, a], mList becomes a, c. An id listed twice adds its conversation
                        // twice.
                        for (ConversationInfo def : defList) {
                            for (String s : list) {
                                if (StringUtils.equals(def.getId(), s)) {
                                    mList.add(def);
                                }
                            }
                        }
                        mAdapter.setNewData(mList);
                    }
                });
    }
}
