/*
 * Shows a bottom dialog fragment that lets the user pick cities through a TabLayout tied to a
 * ViewPager whose pages come from CityVPAdapter. Its data travels through the fragment arguments:
 * the two-argument constructor stores a CityModel and a serializable city list, and initData reads
 * them back. initData then calls getTabInit to build the adapter, link the tabs and select the
 * last one. setDate pushes a new list into the existing adapter, so it is valid only after
 * initData has run. Window placement and height are set in onStart and recomputed on configuration
 * changes.
 */
package com.wellera.lvzhou.dialog;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.shop.CityVPAdapter;
import com.wellera.lvzhou.base.BaseDialogFragment;
import com.wellera.lvzhou.model.home.shopcar.CityInfo;
import com.wellera.lvzhou.model.home.shopcar.CityModel;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * @describe -底部城市弹窗-<br >
 */
public class CityDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tl_city_title)
    TabLayout tl_city_title;
    @BindView(R.id.vp_city_groups)
    ViewPager vp_city_groups;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    private List<CityInfo> cityInfoList;
    private CityModel mCityModelData;
    private CityVPAdapter mCityVPAdapter;

    /**
     * Used when the system restores the dialog; the model and city list come back from the
     * arguments.
     */
    public CityDialogFragment() {
    }

    /**
     * Puts the model and city list that getTabInit hands to the pager adapter into the arguments.
     */
    public CityDialogFragment(CityModel item, List<CityInfo> cityInfoList) {
        Bundle args = new Bundle();
        args.putSerializable("model", item);
        // The list is cast to Serializable, so the List passed in must implement it, as ArrayList
        // does. Otherwise this cast throws ClassCastException.
        args.putSerializable("cities", (Serializable) cityInfoList);
        setArguments(args);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start. It places the window at the bottom with full width and a
        // height of 400 dp, which AutoSizeUtils converts to pixels.
        mWindow.setGravity(Gravity.BOTTOM); //底部显示
        mWindow.setWindowAnimations(R.style.BottomAnimation);  //动画
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                AutoSizeUtils.dp2px(mActivity, 400)); //设置窗口大小，MATCH_PARENT 为铺满
    }

    @Override
    protected int setLayoutId() {
        return R.layout.citydialog;
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change the height becomes half of mWidthAndHeight[1] instead of
        // 400 dp, for example 1080 pixels for a value of 2160. It stays so until onStart sets 400
        // dp again.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mWidthAndHeight[1] / 2);
    }


    @Override
    protected void initData() {
        super.initData();
        // These unchecked casts need arguments stored by the two-argument constructor. The
        // no-argument constructor sets none, and getArguments() would then return null.
        mCityModelData = (CityModel) getArguments().getSerializable("model");
        cityInfoList = (List<CityInfo>) getArguments().getSerializable("cities");
        getTabInit();
    }



    private void getTabInit() {
        mCityVPAdapter = new CityVPAdapter(getChildFragmentManager(), mCityModelData, cityInfoList);
        vp_city_groups.setAdapter(mCityVPAdapter);
        tl_city_title.setupWithViewPager(vp_city_groups);
        tl_city_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // This selects the tab at cityInfoList.size() - 1, for example index 2 for a three-city
        // list. It relies on the adapter yielding at least that many tabs, because getTabAt
        // returns null for an out-of-range index.
        tl_city_title.getTabAt(cityInfoList.size() - 1).select();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * This requires getTabInit to have created mCityVPAdapter. It hands the new list to the
     * adapter and reselects the tab at the new list's last index, while the cityInfoList field
     * keeps the old list.
     */
    public void setDate(List<CityInfo> cityInfoList) {
        mCityVPAdapter.setData(cityInfoList);
        tl_city_title.getTabAt(cityInfoList.size() - 1).select();
    }


}
