package com.wellera.lvzhou.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.wellera.lvzhou.R;

/**
 * The end of the horizontal row of recommended groups under a moment: loading / failed (tap to
 * retry) / no more.
 */
public class MomentDetailRecommendLoadView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_moment_detail_recommend_load;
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
