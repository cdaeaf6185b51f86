/*
 * Inflates item_shop_pay once for each string; convert binds nothing, so every row shows the
 * layout exactly as inflated.
 */
package com.wellera.lvzhou.adapter.home.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;

import java.util.List;

public class ShopPayListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  public ShopPayListAdapter(List<String> data) {
    super(R.layout.item_shop_pay, data);
  }

  @Override protected void convert(BaseViewHolder helper, String item) {

  }
}
