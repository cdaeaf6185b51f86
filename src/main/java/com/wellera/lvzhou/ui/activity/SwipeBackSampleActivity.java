/*
 * Hosts SwipeBackSampleFragment as the root fragment on a swipe-back layout that can be dragged
 * from every edge, with horizontal fragment transitions.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseSwipeBackActivity;
import com.wellera.lvzhou.ui.fragment.SwipeBackSampleFragment;

import me.yokeyword.fragmentation.SwipeBackLayout;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * @desc : 支持侧滑返回Activity
 */
public class SwipeBackSampleActivity extends BaseSwipeBackActivity {

    public static void startActivity(Context context) {
        ActivityUtils.startActivity(new Intent(context, SwipeBackSampleActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The root fragment is loaded only when absent, so a recreated activity keeps its restored
        // fragment instead of adding another.
        if (findFragment(SwipeBackSampleFragment.class) == null) {
            loadRootFragment(R.id.fl_container, SwipeBackSampleFragment.newInstance());
        }
        getSwipeBackLayout().setEdgeOrientation(SwipeBackLayout.EDGE_ALL);
    }
    @Override
    public boolean swipeBackPriority() {
        // Delegates to the base class, so the priority is unchanged.
        return super.swipeBackPriority();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }
    @Override
    public int getContentViewResId() {
        return R.layout.activity_swipe_back_sample;
    }

}
