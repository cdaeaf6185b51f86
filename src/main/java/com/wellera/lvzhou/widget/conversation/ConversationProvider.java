package com.wellera.lvzhou.widget.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a conversation list. setDataSource copies the given list and redraws the adapter
 * that shows this provider.
 */
public class ConversationProvider {
    private final ArrayList<ConversationInfo> mDataSource = new ArrayList<>();
    private ConversationListAdapter mAdapter;

    public List<ConversationInfo> getDataSource() {
        return mDataSource;
    }

    public void setDataSource(List<ConversationInfo> dataSource) {
        ArrayList<ConversationInfo> copy = new ArrayList<>(dataSource);
        mDataSource.clear();
        mDataSource.addAll(copy);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    void attachAdapter(ConversationListAdapter adapter) {
        mAdapter = adapter;
    }
}
