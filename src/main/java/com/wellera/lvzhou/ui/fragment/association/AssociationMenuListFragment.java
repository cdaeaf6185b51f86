/*
 * Shows the category menus passed in the arguments as a horizontal strip and keeps track of which
 * entry is checked. The checked position is kept across recreation through the saved-state bundle,
 * and a fresh start checks entry 0. When a different entry is tapped, a content fragment is built
 * for that menu and handed to the parent AssociationListFragment, which swaps it in.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.association.AssociationMenuAdapter;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.decoration.VerticalDividerItemDecoration;
import com.wellera.lvzhou.model.association.CategoryTypeModel;

import java.util.ArrayList;
import java.util.Objects;

public class AssociationMenuListFragment extends BaseFragment {
  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
  
  private static final String ARG_MENUS = "arg_menus";
  private static final String SAVE_STATE_POSITION = "save_state_position";
  private ArrayList<CategoryTypeModel> mMenus = new ArrayList<>();
  private AssociationMenuAdapter mAdapter;
  /**
   * -1 means no entry has been chosen yet. onActivityCreated replaces it with 0 or the restored
   * value before any tap can reach showContent.
   */
  private int mCurrentPosition = -1;
  
  public static AssociationMenuListFragment newInstance(ArrayList<CategoryTypeModel> menus) {
    Bundle bundle = new Bundle();
    AssociationMenuListFragment fragment = new AssociationMenuListFragment();
    bundle.putSerializable(ARG_MENUS, menus);
    fragment.setArguments(bundle);
    return fragment;
  }
  
  @Override public int getLayoutResId() {
    return R.layout.fragment_association_menu_list;
  }
  
  @Override public void init(Bundle savedInstanceState) {
    Bundle bundle = getArguments();
    if (bundle != null) {
      // This is an unchecked cast of the serialized list that newInstance stored under ARG_MENUS.
      mMenus = (ArrayList<CategoryTypeModel>) bundle.getSerializable(ARG_MENUS);
    }
  }
  
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The menus scroll sideways. The white divider decoration puts 10dp of space between
    // neighbouring entries.
    mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
    mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(_mActivity)
        .color(getResources().getColor(R.color.white))
        .sizeResId(R.dimen.dp_10)
        .build());
    mAdapter = new AssociationMenuAdapter(mMenus);
    mAdapter.setOnItemClickListener((adapter, view, position) -> showContent(position));
    mRecyclerView.setAdapter(mAdapter);
    if (savedInstanceState != null) {
      // If the key is absent, getInt returns 0, so a restore without a saved value falls back to
      // the first entry.
      mCurrentPosition = savedInstanceState.getInt(SAVE_STATE_POSITION);
      mAdapter.setItemChecked(mCurrentPosition);
    } else {
      mCurrentPosition = 0;
      mAdapter.setItemChecked(0);
    }
  }
  
  private void showContent(int position) {
    // Tapping the entry that is already checked does nothing, so no duplicate content fragment is
    // pushed to the parent.
    if (position == mCurrentPosition) return;
    mCurrentPosition = position;
    mAdapter.setItemChecked(position);
    // For example, tapping position 2 while 0 is checked sets mCurrentPosition to 2, checks item 2
    // and builds content from mMenus.get(2). The call below throws if there is no parent fragment,
    // or if the parent is not an AssociationListFragment.
    AssociationContentFragment contentFragment = AssociationContentFragment.newInstance(mMenus.get(position));
    ((AssociationListFragment) Objects.requireNonNull(getParentFragment())).switchContentFragment(contentFragment);
  }
  
  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Read back in onActivityCreated so the same menu stays checked after recreation.
    outState.putInt(SAVE_STATE_POSITION, mCurrentPosition);
  }
}
