/*
 * Backs a ViewPager with five fixed tabs of the user's own moments. The constructor builds one
 * MyMomentsListFragment per list key, plus the titles. Both lists are matched by index and never
 * change afterwards.
 */
package com.wellera.lvzhou.adapter.home.moment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.ui.fragment.home.moments.MyMomentsListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyMomentsAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private BaseFragment mBaseFragment;

    public MyMomentsAdapter(FragmentManager fm) {
        super(fm);

        // Each key selects which list the fragment loads. The key order must match the title order
        // below, because getItem and getPageTitle share the position.
        fragments.add(MyMomentsListFragment.newInstance("draft"));
        fragments.add(MyMomentsListFragment.newInstance("mylist"));
        fragments.add(MyMomentsListFragment.newInstance("collect"));
        fragments.add(MyMomentsListFragment.newInstance("praise"));
        fragments.add(MyMomentsListFragment.newInstance("commment"));

        titles.add("草稿");
        titles.add("发布");
        titles.add("收藏");
        titles.add("点赞");
        titles.add("评论");
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows fragments, so titles needs at least as many entries, or getPageTitle
        // throws IndexOutOfBoundsException.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
