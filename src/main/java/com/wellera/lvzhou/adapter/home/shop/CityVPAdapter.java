/*
 * Supplies one fragment per entry of a city list to a ViewPager and uses each entry's name as its
 * tab title. Each new fragment gets a Bundle with the entry's name, its id as "code", its
 * position, the whole CityModel and the entry itself. After setData swaps in a new list,
 * setPrimaryItem pushes the new id for the shown position into the existing fragment through
 * setDate, because FragmentPagerAdapter keeps the fragments it has already created. isGetItem is
 * set by getItem and cleared by setData or setPrimaryItem. It skips that push once, right after a
 * fragment has been built with fresh arguments.
 */
package com.wellera.lvzhou.adapter.home.shop;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.model.home.shopcar.CityInfo;
import com.wellera.lvzhou.model.home.shopcar.CityModel;
import com.wellera.lvzhou.ui.fragment.home.shop.CityLists1Fragment;
import com.wellera.lvzhou.ui.fragment.home.shop.CityLists2Fragment;
import com.wellera.lvzhou.ui.fragment.home.shop.CityLists3Fragment;
import com.wellera.lvzhou.ui.fragment.home.shop.CityLists4Fragment;
import com.wellera.lvzhou.ui.fragment.home.shop.CityListsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions 0 to 3 each use their own fragment class. Position 4 and above all use
 * CityLists4Fragment, and cityListFragment5 keeps only the most recently built one.
 */
public class CityVPAdapter extends FragmentPagerAdapter {

    /**
     * Source of the page count, the titles and the fragment arguments. setData replaces it.
     */
    private List<CityInfo> mTagDatas;
    private static List<BaseFragment> fragments = new ArrayList<>();
    private CityListsFragment cityListFragment1;
    private CityLists1Fragment cityListFragment2;
    private CityLists2Fragment cityListFragment3;
    private CityLists3Fragment cityListFragment4;
    private CityLists4Fragment cityListFragment5;
    private int index;
    /**
     * True between a getItem call and the next setPrimaryItem call.
     */
    private boolean isGetItem;
    private CityModel mCityModelData;
    public CityVPAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
    /**
     * CityModelList is handed whole to every fragment under the key "CityModelList". ayList
     * determines the pages.
     */
    public CityVPAdapter(FragmentManager fm,CityModel CityModelList, List<CityInfo> ayList) {
        super(fm);
        mTagDatas = ayList;
        this.mCityModelData = CityModelList;
    }

    /**
     * isGetItem is cleared before notifying so that the next setPrimaryItem updates the shown
     * fragment from the new list. The default getItemPosition keeps existing fragments, so they
     * would otherwise keep the ids from their old arguments.
     */
    public void setData( List<CityInfo> ayList) {
        isGetItem = false;
        mTagDatas = ayList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Tells the next setPrimaryItem to skip setDate, since the new fragment already carries
        // the id as "code".
        isGetItem = true;
        index = position;
        Bundle bundle = null;
        // The pager calls getItem only for a position it has no fragment for yet. The branches
        // differ only in the fragment class, and every branch fills the same five argument keys.
        if (position == 0) {
            cityListFragment1 = CityListsFragment.newInstance(mTagDatas.get(position).getName());
            bundle = new Bundle();
            bundle.putString("name", mTagDatas.get(position).getName());
            bundle.putString("code", mTagDatas.get(position).getId());
            bundle.putInt("index", position);
            bundle.putSerializable("CityModelList", mCityModelData);
            bundle.putSerializable("CityModel", mTagDatas.get(position));
            cityListFragment1.setArguments(bundle);
            return cityListFragment1;
        } else if (position == 1) {
            cityListFragment2 = CityLists1Fragment.newInstance(mTagDatas.get(position).getName());
            bundle = new Bundle();
            bundle.putString("name", mTagDatas.get(position).getName());
            bundle.putString("code", mTagDatas.get(position).getId());
            bundle.putInt("index", position);
            bundle.putSerializable("CityModelList", mCityModelData);
            bundle.putSerializable("CityModel", mTagDatas.get(position));
            cityListFragment2.setArguments(bundle);
            return cityListFragment2;
        } else if (position == 2) {
            cityListFragment3 = CityLists2Fragment.newInstance(mTagDatas.get(position).getName());
            bundle = new Bundle();
            bundle.putString("name", mTagDatas.get(position).getName());
            bundle.putString("code", mTagDatas.get(position).getId());
            bundle.putInt("index", position);
            bundle.putSerializable("CityModelList", mCityModelData);
            bundle.putSerializable("CityModel", mTagDatas.get(position));
            cityListFragment3.setArguments(bundle);
            return cityListFragment3;
        } else if (position == 3) {
            cityListFragment4 = CityLists3Fragment.newInstance(mTagDatas.get(position).getName());
            bundle = new Bundle();
            bundle.putString("name", mTagDatas.get(position).getName());
            bundle.putString("code", mTagDatas.get(position).getId());
            bundle.putInt("index", position);
            bundle.putSerializable("CityModelList", mCityModelData);
            bundle.putSerializable("CityModel", mTagDatas.get(position));
            cityListFragment4.setArguments(bundle);
            return cityListFragment4;
        } else {
            cityListFragment5 = CityLists4Fragment.newInstance(mTagDatas.get(position).getName());
            bundle = new Bundle();
            bundle.putString("name", mTagDatas.get(position).getName());
            bundle.putString("code", mTagDatas.get(position).getId());
            bundle.putInt("index", position);
            bundle.putSerializable("CityModelList", mCityModelData);
            bundle.putSerializable("CityModel", mTagDatas.get(position));
            cityListFragment5.setArguments(bundle);
            return cityListFragment5;
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Passes the id to the fragment actually shown at this position, which is the object
        // handed in by the pager.
        if (!isGetItem) {
            // The casts rely on the same position-to-class mapping as getItem, with position 4 and
            // above being CityLists4Fragment.
            if (position == 0) {
                ((CityListsFragment) object).setDate( mTagDatas.get(position).getId());
            } else if (position == 1) {
                ((CityLists1Fragment) object).setDate( mTagDatas.get(position).getId());
            } else if (position == 2) {
                ((CityLists2Fragment) object).setDate( mTagDatas.get(position).getId());
            } else if (position == 3) {
                ((CityLists3Fragment) object).setDate( mTagDatas.get(position).getId());
            } else {
                ((CityLists4Fragment) object).setDate( mTagDatas.get(position).getId());
            }
        } else {
            // Only one call is skipped. Later setPrimaryItem calls, which the pager makes
            // repeatedly, push the id again.
            isGetItem = false;
        }
        // The base class still has to record this fragment as the pager's current primary item.
        super.setPrimaryItem(container, position, object);
    }


    @Override
    public int getCount() {
        // One page per list entry, so an empty list gives no pages.
        return mTagDatas.size();
    }

    //此方法用来显示tab上的名字
    @Override
    public CharSequence getPageTitle(int position) {
        return mTagDatas.get(position).getName();
    }
}
