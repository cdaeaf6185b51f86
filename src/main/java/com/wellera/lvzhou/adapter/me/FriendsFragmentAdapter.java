/*
 * Supplies the pages of a friend's profile pager. The title array sets the page count and titles.
 * getItem builds each page on first request from the stored user id, IM id and blockTa, then keeps
 * it in a list so later requests return the same fragment. Page 0 is a gallery keyed by the IM id,
 * page 1 a moments list keyed by the user id, and every later page a community list keyed by the
 * IM id.
 */
package com.wellera.lvzhou.adapter.me;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.ui.fragment.home.GalleryListFragment;
import com.wellera.lvzhou.ui.fragment.home.moments.MomentsListFragment;
import com.wellera.lvzhou.ui.fragment.me.UserCommunityFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友的Fragment页面适配器
 */
public class FriendsFragmentAdapter extends FragmentPagerAdapter {

    private BaseDefFragment mMyRecyclerFragment;
    /**
     * Each adapter keeps its own cache, created empty in its constructor.
     */
    private List<BaseFragment> fragments;
    private String[] mTitles;
    //操作的对象id
    private String userId, imId;
    private int blockTa;

    public FriendsFragmentAdapter(FragmentManager fm, int blockTa,String userId, String imId, String... Titles) {
        super(fm);
        this.mTitles = Titles;
        this.userId = userId;
        this.imId = imId;
        this.blockTa = blockTa;
        fragments = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        // A page is built when the cache has no entry at its index. The cache grows by appending,
        // so cache index and page position match only while pages are first requested in the order
        // 0, 1, 2.
        if (fragments.size() == 0 || fragments.size() <= position) {
            if (position == 0) {
                mMyRecyclerFragment = GalleryListFragment.newInstance(imId,blockTa);
            }else if (1 == position) {
                mMyRecyclerFragment = MomentsListFragment.newInstance(userId, "other",blockTa);
            } else {
                mMyRecyclerFragment = UserCommunityFragment.newInstance(imId, "1",blockTa);
            }
            fragments.add(mMyRecyclerFragment);
        } else {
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
}
