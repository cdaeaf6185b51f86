/*
 * Gives the adapter library's load-more footer the view_load_more layout and the ids of its three
 * state views (loading, failed and ended), which the library switches between.
 */
package com.wellera.lvzhou.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.wellera.lvzhou.R;

/**
 * 列表底部“加载更多”：加载中 / 加载失败（点击重试）/ 没有更多了
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
