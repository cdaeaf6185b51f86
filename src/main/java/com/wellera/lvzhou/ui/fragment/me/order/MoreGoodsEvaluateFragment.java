/*
 * Lists goods for a follow-up evaluation in a vertical RecyclerView. initRecycler sets up the
 * layout, a transparent 10dp divider that serves only as spacing, and an adapter that starts with
 * no data. onLazyInitView then supplies the rows from DataServer.getShopTagData(). Because the
 * adapter is created in init, init must run before the lazy callback touches it.
 */
package com.wellera.lvzhou.ui.fragment.me.order;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.order.MoreGoodsEvaluateAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.data.DataServer;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;

/**
 * 订单详情多个商品之追加评价
 */
public class MoreGoodsEvaluateFragment extends BaseDefFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MoreGoodsEvaluateAdapter mAdapter;


    public static MoreGoodsEvaluateFragment newInstance() {
        Bundle args = new Bundle();
        MoreGoodsEvaluateFragment fragment = new MoreGoodsEvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_more_goods_evaluate;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecycler();
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(_mActivity).
                        color(_mActivity.getResources().getColor(R.color.transparent))
                        .sizeResId(R.dimen.dp_10).build()
        );
        // Created with no rows; items arrive only through setNewData.
        mAdapter = new MoreGoodsEvaluateAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Replaces the adapter's whole list with fresh DataServer rows. mAdapter is still null
        // here unless initRecycler has already run.
        mAdapter.setNewData(DataServer.getShopTagData());
    }

}
