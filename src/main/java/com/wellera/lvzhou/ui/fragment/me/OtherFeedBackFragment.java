/*
 * Fragment that shows the fixed fragment_other_feed_back layout and runs no setup. newInstance
 * gives it an empty arguments bundle, and init leaves the layout as inflated.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Bundle;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;

/**
 *  其他
 */

public class OtherFeedBackFragment extends BaseDefFragment {
    public static OtherFeedBackFragment newInstance() {
        Bundle args = new Bundle();
        OtherFeedBackFragment fragment = new OtherFeedBackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_other_feed_back;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }
}
