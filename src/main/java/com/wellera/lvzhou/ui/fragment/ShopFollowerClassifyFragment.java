/*
 * Shows the goods sub-categories under one parent category as swipeable tabs, with one child page
 * per sub-category. init reads the parent category and an int type from the arguments that
 * newInstance stored, then requests the child categories for the parent's cat_id. The success
 * callback appends them to mCategoryTypeModelList and calls getTabInit, which builds the pages,
 * wires the ViewPager to the TabLayout and gives each tab a custom view. Tab text colour follows
 * selection: getTabView sets it when tabs are built, and changeTabSelect updates it afterwards,
 * both through the same tv_groups view.
 */
package com.wellera.lvzhou.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.GoodsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.model.home.GoodsCategoryChildModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.adapter.GoodsClassifyAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopFollowerClassifyFragment extends BaseFragment {
    @BindView(R.id.tl_shop_groups)
    TabLayout mTlShopGroups;
    @BindView(R.id.vp_shop_groups)
    ViewPager mVpShopGroups;
    /**
     * Pages for the ViewPager, index-aligned with mCategoryTypeModelList because getTabInit adds
     * one per category in list order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<GoodsCategoryChildModel> mCategoryTypeModelList = new ArrayList<>();
    private GoodsCategoryChildModel mGoodsCategoryChildModel;
    private GoodsClassifyAdapter mGoodsClassifyAdapter;
    /**
     * Passed unchanged both to the classify request and to every child page.
     */
    private int type;

    /**
     * init reads back the same two keys, "type" and "GoodsCategoryChildModel".
     */
    public static Fragment newInstance(GoodsCategoryChildModel goodsCategoryChildModel, int type) {
        ShopFollowerClassifyFragment fragment = new ShopFollowerClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("GoodsCategoryChildModel", goodsCategoryChildModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shop_follower_classify_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Requires creation through newInstance, since both the arguments and the model are
        // dereferenced without a check.
        mGoodsCategoryChildModel = (GoodsCategoryChildModel) getArguments().getSerializable("GoodsCategoryChildModel");
        // Falls back to 0 when the key is absent.
        type = getArguments().getInt("type", 0);
        getGoodsClassify(mGoodsCategoryChildModel.getCat_id());
    }

    /**
     * Runs from the request callback after the categories have been appended. For example, three
     * categories give three pages, so the TabLayout gets three tabs titled by the adapter, and
     * each tab's default view is then replaced by a custom one.
     */
    private void getTabInit() {
        if (mCategoryTypeModelList == null) {
            return;
        }
        for (GoodsCategoryChildModel childModel : mCategoryTypeModelList) {
            fragmentList.add(GoodsClassifyFragment.newInstance(mGoodsCategoryChildModel, childModel, type));
        }

        // Keeps one page on each side of the current one alive, so at most three child pages hold
        // their views at once.
        mVpShopGroups.setOffscreenPageLimit(1);
        mGoodsClassifyAdapter = new GoodsClassifyAdapter(getChildFragmentManager(), fragmentList, mCategoryTypeModelList);
        mVpShopGroups.setAdapter(mGoodsClassifyAdapter);
        // setupWithViewPager recreates the tabs from the adapter, so the custom views must be
        // applied after this call, as the loop below does.
        mTlShopGroups.setupWithViewPager(mVpShopGroups);

        for (int i = 0; i < mTlShopGroups.getTabCount(); i++) {
            final TabLayout.Tab tab = mTlShopGroups.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // Tabs changed by swiping also arrive here because setupWithViewPager linked the two, so
        // text colour stays in step either way.
        mTlShopGroups.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabSelect(tab, true);
                mVpShopGroups.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabSelect(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mVpShopGroups.setCurrentItem(0);

    }

    /**
     * true paints the title color_FFFFFF and false paints it color_8B8C91. The tab must carry the
     * custom view from getTabView, which holds tv_groups.
     */
    private void changeTabSelect(TabLayout.Tab tab, boolean isBoolean) {
        TextView txt_title = (TextView) tab.getCustomView().findViewById(R.id.tv_groups);
        if (isBoolean) {
            txt_title.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        } else {
            txt_title.setTextColor(getResources().getColor(R.color.color_8B8C91));
        }
    }

    private View getTabView(int currentPosition) {
        // Inflated without a parent because TabLayout attaches the custom view itself.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(_mActivity).inflate(R.layout.item_home_groups, null);
        TextView textView = view.findViewById(R.id.tv_groups);

        // Only the first tab starts in the selected colour, matching the pager's initial item 0.
        if (currentPosition == 0) {
            textView.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        } else {
            textView.setTextColor(getResources().getColor(R.color.color_8B8C91));
        }

        textView.setText(mCategoryTypeModelList.get(currentPosition).getCat_name());
        return view;
    }

    /**
     * On success the categories are appended to any already held rather than replacing them. On
     * error only a toast is shown and no tabs are built.
     */
    private void getGoodsClassify(String parent_id) {
        RxHttpUtils.createApi(GoodsApi.class).getGoodsClassify(MyApplication.getAccessToken(), type, 1, parent_id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<GoodsCategoryChildModel>>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<GoodsCategoryChildModel> data) {
                        mCategoryTypeModelList.addAll(data);
                        getTabInit();
                    }
                });
    }

}
