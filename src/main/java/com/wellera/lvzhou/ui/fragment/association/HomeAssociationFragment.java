/*
 * Shows the home community categories as tabs over a ViewPager. When the fragment is lazily shown,
 * requestData fetches the category list. On success, getTabInit builds one
 * NewCommunityListFragment per category, installs the pager adapter and links the TabLayout. Each
 * tab then gets a custom title view that is white when selected and gray otherwise. Request errors
 * are only toasted, which leaves the pager empty.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.model.association.CategoryTypeModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.community.NewCommunityListFragment;
import com.wellera.lvzhou.ui.fragment.community.adapter.CommunityPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeAssociationFragment extends BaseFragment {

    /**
     * These are static and mutable, so every instance and any other class reading them share one
     * value, and these defaults stand until something assigns new ones.
     */
    public static String cityName = "北京";
    public static String cityCode = "110100";

    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final String KEY_IS_QR_CODE = "key_code";

    @BindView(R.id.tl_home_groups)
    TabLayout tl_home_groups;

    @BindView(R.id.vp_home_groups)
    ViewPager mCommunityPager;

    private CommunityPagerAdapter mCommunityPagerAdapter;

    /**
     * Replaced wholesale by the server list. Its order fixes both page order and tab order,
     * because getTabView looks up titles by tab position.
     */
    private List<CategoryTypeModel> mCategoryTypeModelList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    public static HomeAssociationFragment newInstance() {
        return new HomeAssociationFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_association;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Data is loaded here rather than in init, so nothing is requested until the lazy-init
        // callback fires.
        requestData();
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    private void requestData() {
        RxHttpUtils.createApi(CategoryApi.class)
                .getHomeCategoryType(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<CategoryTypeModel>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<CategoryTypeModel> data) {
                        // A null response is stored as is; getTabInit's guard then leaves the
                        // pager untouched.
                        mCategoryTypeModelList = data;
                        getTabInit();
                    }
                });
    }

    /**
     * 初始化标题栏和fragment
     */
    private void getTabInit() {

        // With an empty list the loops below do nothing, so the pager gets an adapter with no
        // pages and no tabs.
        if(mCategoryTypeModelList == null)
            return;

        for (CategoryTypeModel categoryTypeModel : mCategoryTypeModelList){
            fragmentList.add(NewCommunityListFragment.newInstance(categoryTypeModel));
        }

        // Keeps one page on each side of the current one alive, so neighbouring category lists are
        // not rebuilt on every swipe.
        mCommunityPager.setOffscreenPageLimit(1);
        mCommunityPagerAdapter = new CommunityPagerAdapter(getChildFragmentManager(), fragmentList,mCategoryTypeModelList);
        mCommunityPager.setAdapter(mCommunityPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so custom views can only be
        // attached after this call.
        tl_home_groups.setupWithViewPager(mCommunityPager);

        // Example: three categories give tabs 0 to 2; tab 0 is drawn white and tabs 1 and 2 gray,
        // which matches the selection made below.
        for (int i = 0; i < tl_home_groups.getTabCount(); i++) {
            TabLayout.Tab tab = tl_home_groups.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }

        // Tab 0 is already selected when this listener is added, so the listener is never told
        // about it; that is why getTabView colours position 0 white in advance.
        tl_home_groups.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabSelect(tab, true);
                mCommunityPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabSelect(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mCommunityPager.setCurrentItem(0);
    }

    private void changeTabSelect(TabLayout.Tab tab, boolean isBoolean) {
        // Every non-null tab got a custom view in the loop above, and the title lives in its
        // tv_groups text view.
        TextView txt_title = tab.getCustomView().findViewById(R.id.tv_groups);
        if (isBoolean) {
            txt_title.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        } else {
            txt_title.setTextColor(getResources().getColor(R.color.color_8B8C91));
        }
    }

    private View getTabView(int currentPosition) {
        // The view is inflated without a parent because the TabLayout attaches it to the tab
        // itself.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.item_home_groups, null);
        TextView textView = view.findViewById(R.id.tv_groups);
        if(currentPosition ==0){
            textView.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        }else{
            textView.setTextColor(getResources().getColor(R.color.color_8B8C91));
        }

        // The position indexes mCategoryTypeModelList directly, which matches because the adapter
        // was built from that same list.
        textView.setText(mCategoryTypeModelList.get(currentPosition).getCategory_name());
        return view;
    }

    //region===========================EventBus=================================

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()){

        }
    }

    //endregion
}
