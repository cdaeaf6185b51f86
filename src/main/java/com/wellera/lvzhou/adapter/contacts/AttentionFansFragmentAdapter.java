/*
 * Wraps fragments that are built elsewhere into pager pages. Page i shows fragment i, titled
 * titles[i].
 */
package com.wellera.lvzhou.adapter.contacts;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 关注、粉丝: the pages given, titled by the same index of titles.
 */
public class AttentionFansFragmentAdapter extends FragmentPagerAdapter {

    private final String[] mTitles;
    private final List<Fragment> mFragments;

    public AttentionFansFragmentAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list, not the titles. A titles array shorter than
        // the list makes getPageTitle throw ArrayIndexOutOfBoundsException for the extra pages.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
