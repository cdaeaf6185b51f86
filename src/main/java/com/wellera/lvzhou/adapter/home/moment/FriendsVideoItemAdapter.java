/*
 * Pages through video moments, one FriendsVideoItemFragment per moment, with no page titles. There
 * are no pages until setData runs: getCount returns 0 and the pager shows nothing. Each later call
 * to setData rebuilds the page set and tells the pager to refresh.
 */
package com.wellera.lvzhou.adapter.home.moment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.ui.fragment.home.moments.FriendsVideoItemFragment;

import java.util.ArrayList;
import java.util.List;

public class FriendsVideoItemAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<MomentItemModel> momentList = new ArrayList<>();
    private BaseFragment mBaseFragment;

    public FriendsVideoItemAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Rebuilds fragments from scratch, one new fragment per element of list in order, then calls
     * notifyDataSetChanged so the pager asks getCount and getItem again. momentList instead keeps
     * every list ever passed in.
     */
    public void setData(List<MomentItemModel> list) {
        momentList.addAll(list);
        fragments.clear();
        for(int i = 0, size = list.size(); i < size; i++) {
            MomentItemModel item = list.get(i);
            fragments.add(FriendsVideoItemFragment.newInstance(item));
        }

        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // mBaseFragment is left holding whichever fragment the pager asked for most recently.
        mBaseFragment = fragments.get(position);
        return mBaseFragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
