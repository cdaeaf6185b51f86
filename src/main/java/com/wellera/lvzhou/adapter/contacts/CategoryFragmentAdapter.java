/*
 * Pages between a category list and a collection list, both built with the same phone and
 * selectable flag. The page count comes from the titles passed in, so page 0 is the category
 * fragment and every later page is a collection fragment.
 */
package com.wellera.lvzhou.adapter.contacts;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.ui.fragment.content.CategoryChildFragment;
import com.wellera.lvzhou.ui.fragment.content.CategoryCollectFragment;

/**
 * Package:com.wellera.lvzhou.adapter.contacts
 * FileName:CategoryFragmentAdapter
 * Description: 类目与收藏分页
 */

public class CategoryFragmentAdapter extends FragmentPagerAdapter {
    private String[] mTitles;
    private boolean selectable;
    private String phone;

    public CategoryFragmentAdapter(FragmentManager fm, boolean selectable, String phone, String... titles) {
        super(fm);
        this.mTitles = titles;
        this.selectable = selectable;
        this.phone = phone;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; FragmentPagerAdapter calls getItem only when it
        // holds no fragment for that position yet.
        return position == 0 ? CategoryChildFragment.newInstance(phone, selectable) : CategoryCollectFragment.newInstance(phone, selectable);
    }

    @Override
    public int getCount() {
        // Two titles give two pages, and no titles leave the pager empty.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

}
