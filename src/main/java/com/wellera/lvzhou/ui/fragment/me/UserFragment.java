/*
 * Hosts MeFragment and CommercialTenantFragment in R.id.root, showing FIRST on a fresh start and
 * reusing the existing instances when a MeFragment is already attached. switchContentFragment
 * passes the fragment at index hide first and the one at index show second to showHideFragment. A
 * back press within 2 s of the previous one exits the process.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Bundle;
import android.widget.Toast;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseFragment;

public class UserFragment extends BaseFragment {
    private BaseFragment[] mFragments = new BaseFragment[2];
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static UserFragment newInstance() {
        Bundle args = new Bundle();
        UserFragment fragment = new UserFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A MeFragment that already exists means both children are attached, so they are looked up
        // instead of loaded again.
        BaseFragment meFragment = findFragment(MeFragment.class);
        if (null == meFragment) {
            mFragments[FIRST] = MeFragment.newInstance();
            mFragments[SECOND] = CommercialTenantFragment.newInstance();
            loadMultipleRootFragment(R.id.root, FIRST
                    , mFragments[FIRST]
                     , mFragments[SECOND]
                     );
        } else {
            mFragments[FIRST] = meFragment;
            mFragments[SECOND] = findFragment(CommercialTenantFragment.class);
             }
    }

    void switchContentFragment(int hide, int show) {

        // Indexes must be FIRST or SECOND, since the array holds two entries.
        showHideFragment(mFragments[hide],mFragments[show]);

    }
    @Override
    public boolean onBackPressedSupport() {
        // A press at t followed by one at t+1500 ms exits; at t+2500 ms the toast is shown again
        // and the time is reset. Returning true consumes each press.
        if (System.currentTimeMillis() - TOUCH_TIME < 2000L) {
            _mActivity.onBackPressed();
            System.exit(0);
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            Toast.makeText(_mActivity, "再按一次退出", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
