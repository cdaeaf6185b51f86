/*
 * Read-only view of a community's notice, or of its description when the type is 1. It shows the
 * passed text on lazy init and switches the tip, title and hint for the description case.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;

import per.goweii.actionbarex.common.ActionBarCommon;

public class CategoryNoticeFragment extends BaseDefFragment {
  
  @BindView(R.id.toolbar) ActionBarCommon toolBar;
  @BindView(R.id.tv_notice) TextView tvNotice;
  @BindView(R.id.category_notice_tip_tv) TextView tipTv;

  
  private static final String ARG_TAG = "arg_tag";
  private static final String TYPE = "type";
  
  /**
   * This default survives only without arguments. With arguments, init overwrites it with the
   * passed text, which may be null.
   */
  private String mNotice = "暂无公告内容";
  private String mDesc = "暂无简介内容";
  private int type = 0;
  
  public static CategoryNoticeFragment newInstance(int type ,String notice) {
    Bundle bundle = new Bundle();
    CategoryNoticeFragment fragment = new CategoryNoticeFragment();
    bundle.putInt(TYPE,type);
    bundle.putString(ARG_TAG, notice);
    fragment.setArguments(bundle);
    return fragment;
  }
  
  @Override public int getLayoutResId() {
    return R.layout.fragment_category_notice;
  }
  
  @Override public void init(Bundle savedInstanceState) {
    Bundle bundle = getArguments();
    if (bundle != null) {
      mNotice = bundle.getString(ARG_TAG);
      type = bundle.getInt(TYPE,0);
    }
    // For type 1 the labels and the empty-text hint switch to the description wording.
    if(type == 1){
      tipTv.setText("只有群主可修改简介内容");
      toolBar.getTitleTextView().setText("社群简介");
      tvNotice.setHint("暂无社群简介");
    }
  }
  
  @Override public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
     // If the passed text is null or empty, the TextView shows its hint instead.
     tvNotice.setText(mNotice);
  }
}
