/*
 * Supplies the pages of a pager for one group: the number of titles passed in decides how many
 * pages exist and what each tab reads, while getItem builds page 0 as an ApplyListFragment and
 * every other position as a TouristsListFragment, both bound to the same groupId.
 */
package com.wellera.lvzhou.ui.fragment.association.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.ui.fragment.association.ApplyListFragment;
import com.wellera.lvzhou.ui.fragment.association.TouristsListFragment;

public class ApplyListMainAdapter extends FragmentPagerAdapter {

    private String[] mTitles;
    private String groupId;

    public ApplyListMainAdapter(FragmentManager fm, String groupId, String... titles) {
        super(fm);
        mTitles = titles;
        this.groupId = groupId;
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 0 differs; every later position, for example 1 or 2, gets a new
        // TouristsListFragment.
        if (position == 0) {
            return ApplyListFragment.newInstance(groupId, null);
        } else {
            return TouristsListFragment.newInstance(groupId);
        }
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
