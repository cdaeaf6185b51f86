/*
 * Shows a goods screen whose tabs are categories fetched from the server for one numeric type.
 * init reads the type from the launching Intent, picks the title and starts the category request.
 * When the request succeeds, each category becomes a ShopFollowerClassifyFragment, paged in the
 * ViewPager and mirrored by the TabLayout. The same type value goes to the category request, to
 * every fragment and to the search screen.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.GoodsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.model.home.GoodsCategoryChildModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.home.GoodsSearchListActivity;
import com.wellera.lvzhou.ui.adapter.GoodsClassifyAdapter;
import com.wellera.lvzhou.ui.fragment.ShopFollowerClassifyFragment;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ShopFollowerActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.tl_shop_groups)
    TabLayout mTlShopGroups;
    @BindView(R.id.vp_shop_groups)
    ViewPager mVpShopGroups;

    /**
     * Starts at 1 and is overwritten in init from the "type" extra. Only 2 and 3 select a special
     * title, and every screen opened from here receives this value.
     */
    private int type = 1;


    //tab
    private List<Fragment> fragmentList = new ArrayList<>();
    private GoodsClassifyAdapter mGoodsClassifyAdapter;
    private List<GoodsCategoryChildModel> mCategoryTypeModelList = new ArrayList<>();

    /**
     * The context only builds the Intent, and ActivityUtils performs the launch.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, ShopFollowerActivity.class);
        intent.putExtra("type", type);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_shop_follower;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(this, mToolbar);

        // A missing extra falls back to 1. Any value other than 2 or 3, including that default,
        // takes the generic title in the else branch.
        type = getIntent().getIntExtra("type", 1);
        if (type == 2) {
            mTvTitle.setText("百亿补贴·超划算");
        } else if (type == 3) {
            mTvTitle.setText("代金券抵扣·全球购");
        } else {
            mTvTitle.setText("商品");
        }

        // The request is asynchronous and the tabs are built only in its success callback, so the
        // pager stays empty until then.
        getGoodsClassify();

        mIvBack.setOnClickListener(v -> finish());
    }

    /**
     * Sends the access token, the type, and the fixed arguments 0 and "0". On error a short toast
     * is shown and no tabs are built.
     */
    private void getGoodsClassify() {
        RxHttpUtils.createApi(GoodsApi.class)
                .getGoodsClassify(MyApplication.getAccessToken(), type, 0, "0")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<GoodsCategoryChildModel>>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<GoodsCategoryChildModel> data) {
                        // Appends rather than replaces, and the server's order becomes the tab
                        // order.
                        mCategoryTypeModelList.addAll(data);
                        getTabInit();
                    }
                });
    }

    private void getTabInit() {
        if (mCategoryTypeModelList == null) {
            return;
        }
        // Creates one fragment per category at the same index, so the adapter pairs fragment i
        // with category i. For example, 3 categories give 3 fragments and 3 tabs.
        for (GoodsCategoryChildModel goodsTypeModel : mCategoryTypeModelList) {
            fragmentList.add(ShopFollowerClassifyFragment.newInstance(goodsTypeModel, type));
        }
        // Keeps one page on each side of the current page alive.
        mVpShopGroups.setOffscreenPageLimit(1);
        mGoodsClassifyAdapter = new GoodsClassifyAdapter(getSupportFragmentManager(), fragmentList, mCategoryTypeModelList);
        mVpShopGroups.setAdapter(mGoodsClassifyAdapter);
        // Runs after setAdapter so the tabs are created from the adapter's pages.
        mTlShopGroups.setupWithViewPager(mVpShopGroups);
        mVpShopGroups.setCurrentItem(0);
    }

    @OnClick({R.id.img_shopping_search})
    public void onClick(View view) {
        if (view.getId() == R.id.img_shopping_search) {
            // Opens search with two fixed zeros and the current type.
            GoodsSearchListActivity.startActivity(this, 0, 0, type);
        }
    }
}
