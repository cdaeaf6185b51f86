/*
 * Shows bills in a RecyclerView and opens the bill detail screen for any tapped row. The rows are
 * built locally in initRecycler rather than fetched from a server.
 */
package com.wellera.lvzhou.ui.fragment.me.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.wall.BillListAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;

import java.util.ArrayList;

/**
 * 账单列表
 */
public class BillListFragment extends BaseDefFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ArrayList<String> mList = new ArrayList<>();
    private BillListAdapter mAdapter;

    public static BillListFragment newInstance() {
        Bundle args = new Bundle();
        BillListFragment fragment = new BillListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bill_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecycler();
    }

    /**
     * Fills mList with the five strings "0" to "4" before building the adapter, which receives
     * mList itself. The click passes no row data, so every row opens the same detail screen.
     */
    private void initRecycler() {
        for (int i = 0; i < 5; i++) {
            mList.add(String.valueOf(i));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new BillListAdapter(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                start(BillDetailsFragment.newInstance());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }
}
