/*
 * Supplies a merchant's pager pages. The title array sets how many pages exist and what they are
 * called. getItem builds a fresh fragment on every call with no caching, choosing by position: 0
 * is a community list, 1 a blog list for the stored userId, and any other position a user
 * community list.
 */
package com.wellera.lvzhou.adapter.me;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.ui.fragment.home.moments.BlogListFragment;
import com.wellera.lvzhou.ui.fragment.me.CommunityFragment;
import com.wellera.lvzhou.ui.fragment.me.UserCommunityFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家Fragment页面适配器
 */
public class MerchantFragmentAdapter extends FragmentPagerAdapter {

    private static List<BaseFragment> fragments=new ArrayList<>();
    private String[] mTitles;
    private String userId;

    public MerchantFragmentAdapter(FragmentManager fm, String userId , String... Titles) {
        super(fm);
        this.mTitles = Titles;
        this.userId=userId;
    }

    @Override
    public Fragment getItem(int position) {
        BaseDefFragment mMyRecyclerFragment;
        // FragmentPagerAdapter asks for a page only when its FragmentManager holds no fragment for
        // that position. Creating a new fragment on each call therefore happens only in that case.
        switch (position) {
            case 1:
                mMyRecyclerFragment = BlogListFragment.newInstance(userId);
                break;
            case 0:
                mMyRecyclerFragment = CommunityFragment.newInstance("", "1");
                break;
            default:
                mMyRecyclerFragment = UserCommunityFragment.newInstance("", "1",0);
                break;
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
}
