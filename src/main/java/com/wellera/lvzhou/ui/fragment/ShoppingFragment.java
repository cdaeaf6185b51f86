/*
 * Builds the shopping home screen: a four-column icon grid, the follower and oneyuan product
 * strips, a tabbed category pager, and header buttons for cart, categories and search. init fires
 * two independent requests. The home request fills the icon grid and the fixed follower and
 * oneyuan slots, and each slot opens the product detail screen with its item's id. The classify
 * request fills mCategoryTypeModelList, after which getTabInit builds one GoodsClassifyFragment
 * page per category. The two callbacks touch separate views, so their arrival order does not
 * matter.
 */
package com.wellera.lvzhou.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.shop.ShopIconAdapter;
import com.wellera.lvzhou.api.GoodsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.bean.GoodsHomeBean;
import com.wellera.lvzhou.bean.GoodsHomeFollowerListBean;
import com.wellera.lvzhou.bean.GoodsHomeOneyuanListBean;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.GoodsCategoryChildModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.ShopFollowerActivity;
import com.wellera.lvzhou.ui.activity.ShoppingCartActivity;
import com.wellera.lvzhou.ui.activity.home.CommodityDetailActivity;
import com.wellera.lvzhou.ui.activity.home.GoodsSearchListActivity;
import com.wellera.lvzhou.ui.adapter.GoodsClassifyAdapter;
import com.wellera.lvzhou.ui.fragment.home.goods.GoodsCategoryFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import com.wellera.lvzhou.eventbus.EventCode;

public class ShoppingFragment extends BaseDefFragment {

    /**
     * Set by the home response and read by the slot click listeners, which index into these lists
     * only when clicked.
     */
    public List<GoodsHomeFollowerListBean> followerList;
    public List<GoodsHomeOneyuanListBean> oneyuanList;

    /**
     * Three fixed follower slots, filled from positions 0, 1 and 2 of followerList.
     */
    @BindView(R.id.ll_follower)
    LinearLayout mLlFollower;
    @BindView(R.id.ll_followerList1)
    LinearLayout mLlFollowerList1;
    @BindView(R.id.ll_followerList2)
    LinearLayout mLlFollowerList2;
    @BindView(R.id.ll_followerList3)
    LinearLayout mLlFollowerList3;

    @BindView(R.id.iv_cover_picture1)
    ImageView mIvCoverPicture1;
    @BindView(R.id.iv_cover_picture2)
    ImageView mIvCoverPicture2;
    @BindView(R.id.iv_cover_picture3)
    ImageView mIvCoverPicture3;
    @BindView(R.id.tv_follower_name1)
    TextView mTvFollowerName1;
    @BindView(R.id.tv_follower_name2)
    TextView mTvFollowerName2;
    @BindView(R.id.tv_follower_name3)
    TextView mTvFollowerName3;
    @BindView(R.id.tv_follower_price1)
    TextView mTvFollowerPrice1;
    @BindView(R.id.tv_follower_price2)
    TextView mTvFollowerPrice2;
    @BindView(R.id.tv_follower_price3)
    TextView mTvFollowerPrice3;

    /**
     * Two fixed oneyuan slots, filled from positions 0 and 1 of oneyuanList.
     */
    @BindView(R.id.tv_oneyuan)
    TextView mTvOneyuan;
    @BindView(R.id.ll_oneyuanList1)
    LinearLayout mLlOneyuanList1;
    @BindView(R.id.ll_oneyuanList2)
    LinearLayout mLlOneyuanList2;
    @BindView(R.id.iv_oneyuan_picture1)
    ImageView mIvOneyuanPicture1;
    @BindView(R.id.iv_oneyuan_picture2)
    ImageView mIvOneyuanPicture2;
    @BindView(R.id.iv_oneyuan_price1)
    TextView mTvOneyuanPrice1;
    @BindView(R.id.iv_oneyuan_price2)
    TextView mTvOneyuanPrice2;

    @BindView(R.id.tl_shop_groups)
    TabLayout mTlShopGroups;
    @BindView(R.id.vp_shop_groups)
    ViewPager mVpShopGroups;

    @BindView(R.id.img_shop_car)
    ImageView mIvShopCart;

    @BindView(R.id.rl_icon)
    RecyclerView mRecyclerView;

    /**
     * Pages for the ViewPager, one per category, in the same order as mCategoryTypeModelList.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<GoodsCategoryChildModel> mCategoryTypeModelList = new ArrayList<>();
    private GoodsClassifyAdapter mGoodsClassifyAdapter;
    private ShopIconAdapter mAdapter;

    /**
     * Stores an empty arguments bundle; the screen reads no parameters.
     */
    public static ShoppingFragment newInstance() {
        Bundle args = new Bundle();
        ShoppingFragment fragment = new ShoppingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shopping;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        changeShareRedPkg();
        getGoodsClassify();

        // The codes 3 and 2 here match the codes passed to CommodityDetailActivity for oneyuan and
        // follower items respectively.
        mTvOneyuan.setOnClickListener(v -> ShopFollowerActivity.startActivity(getContext(), 3));
        mLlFollower.setOnClickListener(v -> ShopFollowerActivity.startActivity(getContext(), 2));
    }

    /**
     * Here tabs keep their default views, and no selection listener recolours them. For example,
     * categories [A, B] give two pages, each built with type 1.
     */
    private void getTabInit() {
        if (mCategoryTypeModelList == null) {
            return;
        }
        for (GoodsCategoryChildModel childModel : mCategoryTypeModelList) {
            fragmentList.add(GoodsClassifyFragment.newInstance(childModel, 1));
        }

        mVpShopGroups.setOffscreenPageLimit(1);
        mGoodsClassifyAdapter = new GoodsClassifyAdapter(getChildFragmentManager(), fragmentList, mCategoryTypeModelList);
        mVpShopGroups.setAdapter(mGoodsClassifyAdapter);
        mTlShopGroups.setupWithViewPager(mVpShopGroups);

        mVpShopGroups.setCurrentItem(0);
    }


    private void initView() {
        // Starts empty; rows arrive through setNewData when the home response returns.
        mAdapter = new ShopIconAdapter(null);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Every child click shows the same placeholder toast, whatever position i is.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ToastUtils.showShort("新功能正在研发，敬请期待！");
            }
        });

    }

    /**
     * Requests the goods home data and fills the icon grid and the featured slots; an error only
     * shows a toast.
     */
    private void changeShareRedPkg() {
        RxHttpUtils.createApi(GoodsApi.class).getGoodsHome(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GoodsHomeBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GoodsHomeBean data) {
                        followerList = data.followerList;
                        oneyuanList = data.oneyuanList;

                        // Replaces the icon grid's contents with the controls list from the
                        // response.
                        mAdapter.setNewData(data.controls);

                        // Only indices 0 to 2 have a slot, so further entries are skipped. With
                        // fewer items, the unused slots keep their layout defaults and get no
                        // click listener. For example, two followers fill slots 1 and 2 and leave
                        // slot 3 untouched.
                        for (int i = 0; i < followerList.size(); i++) {
                            if (i == 0) {
                                mTvFollowerName1.setText(followerList.get(i).name);
                                // The price text is the ¥ sign concatenated with cost_price.
                                mTvFollowerPrice1.setText("¥" + followerList.get(i).cost_price);
                                GlideLoader.loadUrlImage(getActivity(), followerList.get(i).cover_picture, mIvCoverPicture1);
                                // The listener reads followerList.get(0) at click time, so it uses
                                // whatever list the field holds then, and passes 2, the same code
                                // the follower header uses.
                                mLlFollowerList1.setOnClickListener(v -> CommodityDetailActivity.startActivity(_mActivity, 2, followerList.get(0).id, null));
                            } else if (i == 1) {
                                mTvFollowerName2.setText(followerList.get(i).name);
                                mTvFollowerPrice2.setText("¥" + followerList.get(i).cost_price);
                                GlideLoader.loadUrlImage(getActivity(), followerList.get(i).cover_picture, mIvCoverPicture2);
                                mLlFollowerList2.setOnClickListener(v -> CommodityDetailActivity.startActivity(_mActivity, 2, followerList.get(1).id, null));
                            } else if (i == 2) {
                                mTvFollowerName3.setText(followerList.get(i).name);
                                mTvFollowerPrice3.setText("¥" + followerList.get(i).cost_price);
                                GlideLoader.loadUrlImage(getActivity(), followerList.get(i).cover_picture, mIvCoverPicture3);
                                mLlFollowerList3.setOnClickListener(v -> CommodityDetailActivity.startActivity(_mActivity, 2, followerList.get(2).id, null));
                            }
                        }

                        // Uses the same scheme with two slots: indices 0 and 1 are filled, later
                        // entries are ignored, and the detail screen opens with code 3.
                        for (int i = 0; i < oneyuanList.size(); i++) {
                            if (i == 0) {
                                mTvOneyuanPrice1.setText("¥" + oneyuanList.get(i).cost_price);
                                GlideLoader.loadUrlImage(getActivity(), oneyuanList.get(i).cover_picture, mIvOneyuanPicture1);
                                mLlOneyuanList1.setOnClickListener(v -> CommodityDetailActivity.startActivity(_mActivity, 3, oneyuanList.get(0).id, null));

                            } else if (i == 1) {
                                mTvOneyuanPrice2.setText("¥" + oneyuanList.get(i).cost_price);
                                GlideLoader.loadUrlImage(getActivity(), oneyuanList.get(i).cover_picture, mIvOneyuanPicture2);
                                mLlOneyuanList2.setOnClickListener(v -> CommodityDetailActivity.startActivity(_mActivity, 3, oneyuanList.get(1).id, null));

                            }
                        }
                    }
                });
    }


    /**
     * Requests the categories with fixed arguments and parent id "0". The results are appended to
     * mCategoryTypeModelList before getTabInit builds the pager.
     */
    private void getGoodsClassify() {
        RxHttpUtils.createApi(GoodsApi.class).getGoodsClassify(MyApplication.getAccessToken(), 1, 0, "0")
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

    /**
     * One handler serves the three header buttons, told apart by view id.
     */
    @OnClick({R.id.img_shop_car, R.id.img_shop_classify, R.id.img_shopping_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_shop_car://购物车
                ShoppingCartActivity.startActivity(getContext());
                break;
            case R.id.img_shop_classify://分类
                // Wraps a new GoodsCategoryFragment in a StartBrotherEvent and sends it through
                // EventBusUtil rather than showing it from here.
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(GoodsCategoryFragment.newInstance())));
                break;

            case R.id.img_shopping_search://搜索
                // Opens search with the fixed arguments 0, 0 and 1.
                GoodsSearchListActivity.startActivity(_mActivity, 0, 0, 1);
                break;
            default:
                break;
        }
    }

}
