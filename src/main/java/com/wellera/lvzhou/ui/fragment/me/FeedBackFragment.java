/*
 * Shows a static list of feedback types taken from its layout.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Bundle;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;

/**
 * 产品问题反馈: the kinds of problem; "其他异常" opens OtherFeedBackFragment (bound in FeedBackFragment_ViewBinding).
 */
public class FeedBackFragment extends BaseDefFragment {

    public static FeedBackFragment newInstance() {
        Bundle args = new Bundle();
        FeedBackFragment fragment = new FeedBackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_feed_back;
    }

    /**
     * Pushes OtherFeedBackFragment on top of this list, so back returns here.
     */
    void onClick() {
        start(OtherFeedBackFragment.newInstance());
    }
}
