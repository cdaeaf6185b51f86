/*
 * Shows a vertical list of evaluation items. init sets up the RecyclerView with a linear layout, a
 * 12dp whiteSmoke divider and an adapter that starts without data. onLazyInitView later fills the
 * adapter from DataServer.getCommodityData, so it relies on init having created mAdapter first.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.EvaluateListAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.data.DataServer;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * @className: EvaluateListFragment
 * @description: 评价列表
 */
public class EvaluateListFragment extends BaseDefFragment {

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private EvaluateListAdapter mAdapter;

    public static EvaluateListFragment newInstance() {
        Bundle args = new Bundle();
        EvaluateListFragment fragment = new EvaluateListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_evaluate_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecycler();
    }

    private void initRecycler(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(_mActivity)
                .color(_mActivity.getResources().getColor(R.color.whiteSmoke))
                .sizeResId(R.dimen.dp_12)
                .build());
        // Starts with null data, so the list is empty until setNewData runs in onLazyInitView.
        mAdapter = new EvaluateListAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // setNewData replaces the adapter's whole list rather than appending to it.
        mAdapter.setNewData(DataServer.getCommodityData());
    }
}
