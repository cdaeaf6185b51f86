/*
 * Builds the two collection tabs in its constructor: the goods list and the moments list. The two
 * lists are then read by index.
 */
package com.wellera.lvzhou.adapter.me;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.ui.fragment.CollectionCommodityFrament;
import com.wellera.lvzhou.ui.fragment.home.moments.MyMomentsListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: the collected goods and the collected moments, one tab each.
 */
public class MyCollectionAdapter extends FragmentPagerAdapter {
    /**
     * The fragments and titles lists are filled in the same order, so entry i of each belongs to
     * the same tab. Adding a tab means appending to both lists.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public MyCollectionAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(CollectionCommodityFrament.newInstance());
        // The moments list is reused here, and the "collect" argument is what selects the
        // collected moments rather than another kind.
        fragments.add(MyMomentsListFragment.newInstance("collect"));
        titles.add("商品");
        titles.add("动态");
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
