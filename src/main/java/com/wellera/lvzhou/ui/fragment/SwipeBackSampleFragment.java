/*
 * Shows the fragment_swipe_back_sample layout in a fragment that inherits swipe-to-close from
 * BaseSwipeBackFragment; newInstance gives it an empty arguments bundle.
 */
package com.wellera.lvzhou.ui.fragment;

import android.os.Bundle;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseSwipeBackFragment;

/**
 * The page SwipeBackSampleActivity shows: it closes when swiped from its edge.
 */
public class SwipeBackSampleFragment extends BaseSwipeBackFragment {

    public static SwipeBackSampleFragment newInstance() {
        Bundle args = new Bundle();
        SwipeBackSampleFragment fragment = new SwipeBackSampleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_swipe_back_sample;
    }
}
