/*
 * Shows logistics messages as a vertical RecyclerView list. init first fills the backing list,
 * then builds the adapter over it and attaches a linear layout. Tapping a row only shows a toast
 * with its position.
 */
package com.wellera.lvzhou.ui.fragment.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.message.LogisticsMessageAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;

import java.util.ArrayList;

import per.goweii.actionbarex.common.ActionBarCommon;

public class LogisticsMessageFragment extends BaseDefFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;

    private ArrayList<String> mList = new ArrayList<>();
    private LogisticsMessageAdapter mAdapter;

    public static LogisticsMessageFragment newInstance() {
        Bundle args = new Bundle();
        LogisticsMessageFragment fragment = new LogisticsMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_logistics_message;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initData();
        initRecycler();
    }

    private void initData() {
        // Adds ten placeholder entries, the strings "0" through "9".
        for (int i = 0; i < 10; i++) {
            mList.add(String.valueOf(i));
        }
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // initData has already run, so the adapter is built over the ten entries.
        mAdapter = new LogisticsMessageAdapter(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is zero-based, so tapping the first row shows 0 in the message.
                ToastUtils.showShort("你点击了第" + position + "条消息");
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }
}
