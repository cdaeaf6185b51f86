/*
 * Hosts a tab strip over a pager, with one page per entry of the array_home_tag string array, and
 * opens on the second tab. The tab layout is placed under the full-screen status bar. A first back
 * press shows a toast, and a second press within two seconds exits.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.association.AssociationFragmentAdapter;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

public class AssociationFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;

    public static AssociationFragment newInstance() {
        Bundle args = new Bundle();
        AssociationFragment fragment = new AssociationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .reset()
                .titleBar(mTabLayout)
                .fullScreen(true)
                .init();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Titles come from the string array, so the number of pages follows its length. The child
        // fragment manager makes the pages belong to this fragment.
        mViewPager.setAdapter(new AssociationFragmentAdapter(getChildFragmentManager(), getResources().getStringArray(R.array.array_home_tag)));
        mViewPager.setCanScroll(true);
        mTabLayout.setViewPager(mViewPager);
        // Index 1 is the second tab, so the array needs at least two entries.
        mTabLayout.setCurrentTab(1);
    }

    @Override
    public boolean onBackPressedSupport() {
        // TOUCH_TIME comes from the base class. A press within 2000 ms of the one before finishes
        // the activity and ends the process; otherwise the time is recorded and a hint is shown.
        // Returning true means back never falls through to the default handling.
        if (System.currentTimeMillis() - TOUCH_TIME < 2000) {
            _mActivity.finish();
            System.exit(0);
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            Toast.makeText(_mActivity, "再按一次退出", Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_association;
    }
}
