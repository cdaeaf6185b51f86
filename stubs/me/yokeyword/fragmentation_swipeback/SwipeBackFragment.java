// Stand-in for the Fragmentation library's SwipeBackFragment: a SupportFragment whose view, passed
// through attachToSwipeBack, can be swiped away to pop the fragment.
package me.yokeyword.fragmentation_swipeback;

import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.SwipeBackLayout;

public class SwipeBackFragment extends SupportFragment {
    private SwipeBackLayout mSwipeBackLayout;

    /** Returns the layout to hand back from onCreateView in place of view. */
    protected View attachToSwipeBack(View view) {
        getSwipeBackLayout().addView(view);
        return mSwipeBackLayout;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        if (mSwipeBackLayout == null) {
            mSwipeBackLayout = new SwipeBackLayout(requireContext());
            mSwipeBackLayout.setOnSwipedAwayListener(this::pop);
        }
        return mSwipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }
}
