/*
 * Shows the signed-in user's collected goods in a two-column vertical staggered grid. init sets up
 * the RecyclerView with a GoodsClassifyAdapter that starts empty, then requests the collection
 * list once. The reply either replaces the adapter's data or appears as a short toast. The adapter
 * must be created and attached before the request, because the success callback writes into it.
 */
package com.wellera.lvzhou.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.shop.GoodsClassifyAdapter;
import com.wellera.lvzhou.api.GoodsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.decoration.SpaceItemDecoration;
import com.wellera.lvzhou.model.home.GoodsInfo;
import com.wellera.lvzhou.observer.DataObserver;

public class CollectionCommodityFrament extends BaseFragment {

    @BindView(R.id.recycler_community)
    RecyclerView mRecyclerView;

    private GoodsClassifyAdapter mGoodsClassifyAdapter;

    public static BaseFragment newInstance() {
        CollectionCommodityFrament fragment = new CollectionCommodityFrament();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_goods_classify_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Starts with null data, so the grid stays empty until the request answers.
        mGoodsClassifyAdapter = new GoodsClassifyAdapter(null, getActivity(), 0);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // A null animator turns off item change animations, so replacing the whole list does not
        // animate each cell.
        mRecyclerView.setItemAnimator(null);

        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 2, 0));
        mRecyclerView.setAdapter(mGoodsClassifyAdapter);

        getGoodsList();
    }

    /**
     * Runs once per init with the stored access token and no retry, so after an error the grid
     * stays empty behind the toast.
     */
    private void getGoodsList() {
        RxHttpUtils.createApi(GoodsApi.class)
                .getCollectionList(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GoodsInfo>(){

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GoodsInfo data) {
                        // Replaces whatever the adapter held with the returned items.
                        mGoodsClassifyAdapter.setNewData(data.getItems());
                    }
                });
    }
}
