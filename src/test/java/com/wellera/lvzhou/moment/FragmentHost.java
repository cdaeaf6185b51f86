package com.wellera.lvzhou.moment;

import android.os.Bundle;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.base.BaseFragment;

/**
 * Shows one page of another part's screen (a profile's or the Me tab's pager page) for the A4 tests,
 * where that screen itself is not in the build yet.
 */
public class FragmentHost extends BaseBindingActivity {
    static BaseFragment page;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        loadRootFragment(R.id.fl_container, page);
    }
}
