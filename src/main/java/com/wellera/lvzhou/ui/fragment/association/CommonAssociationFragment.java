/*
 * Shows a two-column staggered grid of HomeModel items backed by mList, with 15dp spacing. The
 * list is filled on first lazy show with ten items built from the strings "0" to "9". A tap on any
 * item only shows a toast.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.HomeAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.decoration.MMStaggeredGridLayoutManager;
import com.wellera.lvzhou.decoration.StaggeredDividerItemDecoration;
import com.wellera.lvzhou.model.home.HomeModel;

import java.util.ArrayList;

import per.goweii.actionbarex.common.ActionBarCommon;

public class CommonAssociationFragment extends BaseDefFragment {
  
  @BindView(R.id.toolbar) ActionBarCommon toolbar;
  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
  
  private ArrayList<HomeModel> mList = new ArrayList<>();
  private HomeAdapter mAdapter;
  
  public static CommonAssociationFragment newInstance() {
    Bundle bundle = new Bundle();
    CommonAssociationFragment fragment = new CommonAssociationFragment();
    fragment.setArguments(bundle);
    return fragment;
  }
  
  @Override public int getLayoutResId() {
    return R.layout.fragment_common_association;
  }
  
  @Override public void init(Bundle savedInstanceState) {
    initRecycler();
  }
  
  private void initRecycler() {
    // Two columns, laid out vertically.
    MMStaggeredGridLayoutManager mManager = new MMStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    // With GAP_HANDLING_NONE, items are not moved between columns to close gaps, so positions stay
    // put while scrolling.
    mManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
    mRecyclerView.setLayoutManager(mManager);
    // The spacing is 15dp converted to pixels and truncated to an int.
    StaggeredDividerItemDecoration decor = new StaggeredDividerItemDecoration(_mActivity, (int) getResources().getDimension(R.dimen.dp_15), 1);
    mRecyclerView.addItemDecoration(decor);
    // The adapter is built on the same mList that onLazyInitView later fills.
    mAdapter = new HomeAdapter(mList);
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Every tap shows the same toast, whatever the position.
      ToastUtils.showShort("哈哈哈哈");
    });
    mRecyclerView.setAdapter(mAdapter);
  }
  
  @Override public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    // This appends ten items each time it runs. The strings are the loop index, 0 through 9.
    for (int i = 0; i < 10; i++) {
      mList.add(new HomeModel(String.valueOf(i)));
    }
    // The same mList instance is passed back to the adapter to refresh the grid.
    mAdapter.setNewData(mList);
  }
}
