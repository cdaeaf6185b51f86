// Stand-in for the SmartRefreshLayout library (1.1.x API): wraps its content child in an androidx
// SwipeRefreshLayout (pull down = refresh); when the content is a RecyclerView scrolled to its end,
// load-more starts. Each lasts until finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final SwipeRefreshLayout mSwipe;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mLoading;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipe = new SwipeRefreshLayout(context);
        mSwipe.setOnRefreshListener(() -> {
            if (mRefreshListener != null) mRefreshListener.onRefresh(this);
            else mSwipe.setRefreshing(false);
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is taken as content and wrapped; the library instead sorts up to
        // three children into header, content and footer.
        if (getChildCount() == 0) return;
        View content = getChildAt(0);
        removeViewAt(0);
        mSwipe.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSwipe, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    // Load-more starts only when a downward scroll reaches the list's end; there
                    // is no footer view and no drag-up gesture as in the library.
                    if (dy > 0 && !rv.canScrollVertically(1)) startLoadMore();
                }
            });
        }
    }

    private void startLoadMore() {
        if (!mEnableLoadMore || mLoading || mSwipe.isRefreshing() || mLoadMoreListener == null) return;
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mSwipe.setEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /** Shows the refreshing state and calls the refresh listener; false when already refreshing. */
    @Override
    public boolean autoRefresh() {
        if (mSwipe.isRefreshing()) return false;
        mSwipe.setRefreshing(true);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mSwipe.setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // Only clears the flag; there is no footer to hide or animate back.
        mLoading = false;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mSwipe.isRefreshing();
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }
}
