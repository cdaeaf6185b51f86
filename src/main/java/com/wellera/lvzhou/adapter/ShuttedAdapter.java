/*
 * Creates one ShuttedFragment per title and passes it the page index, the mode type and both group
 * ids, so each page knows which mode it serves and which list to show. The number of titles sets
 * the page count.
 */
package com.wellera.lvzhou.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.fragment.ShuttedFragment;

public class ShuttedAdapter extends FragmentPagerAdapter {

    private String[] mTitles;
    private String   groupId;
    private String   imGroupId;
    private String   type;

    public ShuttedAdapter(FragmentManager fm, String type,String groupId,String imGroupId, String... titles) {
        super(fm);
        mTitles = titles;
        this.groupId = groupId;
        this.imGroupId =imGroupId;
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {

        return ShuttedFragment.newInstance(position,type,groupId,imGroupId);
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
