/*
 * Full-screen search page wrapped around an AssociationSearchView. A submitted keyword is echoed
 * in a short toast, and the view's back action pops this fragment off the stack.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.os.Bundle;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.widget.searchview.AssociationSearchView;

public class AssociationSearchFragment extends BaseDefFragment {
  
  @BindView(R.id.search_view) AssociationSearchView mSearchView;
  
  public static AssociationSearchFragment newInstance() {
    Bundle bundle = new Bundle();
    AssociationSearchFragment fragment = new AssociationSearchFragment();
    fragment.setArguments(bundle);
    return fragment;
  }
  
  @Override public int getLayoutResId() {
    return R.layout.fragment_association_search;
  }
  
  @Override public void init(Bundle savedInstanceState) {
    // No request is made here. The keyword is only shown in a toast after the fixed prefix.
    mSearchView.setOnClickSearch(keyword -> ToastUtils.showShort("搜索的物品是:" + keyword));
    // Back leaves the search page by popping this fragment.
    mSearchView.setOnClickBack(() -> pop());
  }
}
