/*
 * A vertical RecyclerView that keeps the row settings (click listener, three text sizes, unread
 * badge) in its own fields and pushes them to its ConversationListAdapter. Settings made before an
 * adapter exists are stored and applied in setAdapter; settings made afterwards are forwarded at
 * once.
 */
package com.wellera.lvzhou.widget.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * The conversation list: a vertical list of ConversationListAdapter rows; a tap reports the row's
 * position and conversation.
 */
public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    /**
     * Only the typed setAdapter overload below sets this field; an adapter given through
     * RecyclerView's own setAdapter is not tracked here.
     */
    private ConversationListAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private int mTopTextSize = 16;
    private int mBottomTextSize = 12;
    private int mDateTextSize = 10;
    private boolean mUnreadDotHidden;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setAdapter(ConversationListAdapter adapter) {
        mAdapter = adapter;
        // The settings are pushed before the adapter is handed to RecyclerView, so the first bind
        // already uses them.
        adapter.setOnItemClickListener(mOnItemClickListener);
        adapter.setTextSizes(mTopTextSize, mBottomTextSize, mDateTextSize);
        adapter.setUnreadDotHidden(mUnreadDotHidden);
        super.setAdapter(adapter);
    }

    public ConversationListAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(listener);
        }
    }

    public void setItemTopTextSize(int size) {
        mTopTextSize = size;
        applyTextSizes();
    }

    public void setItemBottomTextSize(int size) {
        mBottomTextSize = size;
        applyTextSizes();
    }

    public void setItemDateTextSize(int size) {
        mDateTextSize = size;
        applyTextSizes();
    }

    /** Avatars are drawn by Glide as loaded; round icons are not offered. */
    public void enableItemRoundIcon(boolean round) {
    }

    /**
     * Stored so that an adapter set later gets it too. true hides the unread badge on every row.
     */
    public void disableItemUnreadDot(boolean disable) {
        mUnreadDotHidden = disable;
        if (mAdapter != null) {
            mAdapter.setUnreadDotHidden(disable);
        }
    }

    /**
     * All three sizes are sent together, so changing one resends the other two unchanged. With no
     * adapter yet, they wait for setAdapter.
     */
    private void applyTextSizes() {
        if (mAdapter != null) {
            mAdapter.setTextSizes(mTopTextSize, mBottomTextSize, mDateTextSize);
        }
    }
}
