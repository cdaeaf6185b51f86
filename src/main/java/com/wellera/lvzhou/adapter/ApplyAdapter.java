/*
 * Creates one ApplyFragment per title and passes it the page index and group id, so each page can
 * load its own list. The length of the title array sets the page count and supplies the tab
 * labels.
 */
package com.wellera.lvzhou.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.fragment.ApplyFragment;

public class ApplyAdapter extends FragmentPagerAdapter {

    private String[] mTitles;
    private String groupId;

    public ApplyAdapter(FragmentManager fm, String groupId, String... titles) {
        super(fm);
        mTitles = titles;
        this.groupId = groupId;
    }

    @Override
    public Fragment getItem(int position) {

        return ApplyFragment.newInstance(position, groupId);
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
