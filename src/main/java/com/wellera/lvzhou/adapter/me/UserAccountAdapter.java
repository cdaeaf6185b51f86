/*
 * Inflates item_user_account for each string in the list; convert binds nothing, so every row
 * shows the layout unchanged.
 */
package com.wellera.lvzhou.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;

import java.util.List;

public class UserAccountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  public UserAccountAdapter(List<String> data) {
    super(R.layout.item_user_account, data);
  }

  @Override protected void convert(BaseViewHolder helper, String item) {

  }
}
