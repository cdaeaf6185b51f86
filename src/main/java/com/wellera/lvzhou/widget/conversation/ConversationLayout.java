/*
 * Inflates the message tab's layout into itself and exposes its views through getters, so the
 * hosting screen wires up the search field, the add button and the message-type entries. The
 * conversation list stays empty until initDefault attaches an adapter. From then on, refreshData
 * asks the conversation manager for the full list and hands the loaded provider to that adapter,
 * which redraws.
 */
package com.wellera.lvzhou.widget.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.wellera.lvzhou.R;

/**
 * The message tab's page: a title bar with the search field and the "+" button, the entries for
 * system, logistics, fans and flyer messages, and the conversation list.
 */
public class ConversationLayout extends LinearLayout {
    private View mTitle;
    private TextView mSearchText;
    private ImageView mAdd;
    private TextView mTvSystem;
    private TextView mTvLogistics;
    private TextView mTvFans;
    private TextView mTvFlyer;
    private ConversationListLayout mConversationList;
    private ConversationListAdapter mAdapter;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with this view as root attaches the layout's views directly under this
        // vertical LinearLayout, which is why the lookups below call findViewById on this view.
        inflate(context, R.layout.layout_conversation, this);
        mTitle = findViewById(R.id.conversation_title_bar);
        mSearchText = findViewById(R.id.et_search);
        mAdd = findViewById(R.id.iv_add);
        mTvSystem = findViewById(R.id.tv_system);
        mTvLogistics = findViewById(R.id.tv_logistics);
        mTvFans = findViewById(R.id.tv_fans);
        mTvFlyer = findViewById(R.id.tv_flyer);
        mConversationList = findViewById(R.id.conversation_list);
    }

    /** Puts a new adapter on the list and loads every conversation into it. */
    public void initDefault() {
        // Each call creates a fresh adapter, so the previous provider is dropped. The list layout
        // then reapplies its stored click listener, text sizes and unread setting to it in
        // setAdapter.
        mAdapter = new ConversationListAdapter();
        mConversationList.setAdapter(mAdapter);
        refreshData();
    }

    /** Loads the conversations again, all of them, into the list's adapter. */
    public void refreshData() {
        // Before initDefault there is no adapter to fill, so the call does nothing.
        if (mAdapter == null) {
            return;
        }
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The adapter registers itself with this provider, so later setDataSource calls on
                // the same provider redraw the list.
                mAdapter.setDataProvider((ConversationProvider) data);
            }

            // A failed load leaves the list showing what it had before.
            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    public ConversationListAdapter getAdapter() {
        return mAdapter;
    }

    public ConversationListLayout getConversationList() {
        return mConversationList;
    }

    public View getTitle() {
        return mTitle;
    }

    public TextView getSearchText() {
        return mSearchText;
    }

    public ImageView getAdd() {
        return mAdd;
    }

    public TextView getTvSystem() {
        return mTvSystem;
    }

    public TextView getTvLogistics() {
        return mTvLogistics;
    }

    public TextView getTvFans() {
        return mTvFans;
    }

    public TextView getTvFlyer() {
        return mTvFlyer;
    }
}
