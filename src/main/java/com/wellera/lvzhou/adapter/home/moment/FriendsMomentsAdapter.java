/*
 * Backs a ViewPager with five fixed feed tabs. The constructor creates all the fragments and
 * titles up front, in two lists matched by index. The pager then reads them by position through
 * getItem, getCount and getPageTitle. No pages are added or removed later.
 */
package com.wellera.lvzhou.adapter.home.moment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.ui.fragment.home.moments.MomentsListFragment;

import java.util.ArrayList;
import java.util.List;

public class FriendsMomentsAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private BaseFragment mBaseFragment;

    public FriendsMomentsAdapter(FragmentManager fm) {
        super(fm);

        // Each tab is a MomentsListFragment built from an empty first argument, a feed key and 0.
        // The key order here must match the title order below, because the same position indexes
        // both lists.
        fragments.add(MomentsListFragment.newInstance("", "minefriend", 0));
        fragments.add(MomentsListFragment.newInstance("", "follow", 0));
        fragments.add(MomentsListFragment.newInstance("", "near", 0));
        fragments.add(MomentsListFragment.newInstance("", "hot", 0));
        fragments.add(MomentsListFragment.newInstance("", "my", 0));

        titles.add("好友");
        titles.add("关注");
        titles.add("附近");
        titles.add("热门");
        titles.add("@我");
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from fragments, so titles must hold at least as many entries, or
        // getPageTitle throws IndexOutOfBoundsException.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
