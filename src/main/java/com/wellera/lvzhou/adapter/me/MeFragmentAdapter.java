/*
 * Supplies the pages of the current user's own profile pager, using the same build-once-and-cache
 * scheme as the friend pager but with no target user. Page 0 is a gallery, page 1 the user's own
 * moments, and later pages a community list, all created with empty ids and a zero blockTa.
 * removeList empties the cache, so the following getItem calls build fresh fragments.
 */
package com.wellera.lvzhou.adapter.me;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.ui.fragment.home.GalleryListFragment;
import com.wellera.lvzhou.ui.fragment.home.moments.MyMomentsListFragment;
import com.wellera.lvzhou.ui.fragment.me.UserCommunityFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的个人中心的Fragment页面适配器
 */
public class MeFragmentAdapter extends FragmentPagerAdapter {

    private BaseDefFragment mMyRecyclerFragment;
    private List<BaseFragment> fragments = new ArrayList<>();
    private String[] mTitles;

    public MeFragmentAdapter(FragmentManager fm, String... Titles) {
        super(fm);
        this.mTitles = Titles;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments.size() == 0 || fragments.size() <= position) {
            if (position == 0) {
                mMyRecyclerFragment = GalleryListFragment.newInstance("",0);
            } else if (1 == position) {
                mMyRecyclerFragment = MyMomentsListFragment.newInstance("mylist");
            } else {
                mMyRecyclerFragment = UserCommunityFragment.newInstance("", "",0);
            }
            fragments.add(mMyRecyclerFragment);
        } else {
            // The cast is needed because the cache is typed as BaseFragment while getItem returns
            // BaseDefFragment. Entries are only ever added by the three newInstance calls above.
            mMyRecyclerFragment = (BaseDefFragment) fragments.get(position);
        }
        return mMyRecyclerFragment;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    public void removeList(){
        fragments.removeAll(fragments);
    }
}
