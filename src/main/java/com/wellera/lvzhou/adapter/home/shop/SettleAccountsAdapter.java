/*
 * Binds an order line for settlement: cover image, name, SKU property name, price with a ￥ prefix,
 * and count with an X prefix.
 */
package com.wellera.lvzhou.adapter.home.shop;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.shopcar.GoodsModel;

import java.util.List;

public class SettleAccountsAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder> {

  public SettleAccountsAdapter(List<GoodsModel> data) {
    super(R.layout.item_settle_accounts, data);
  }

  @Override protected void convert(BaseViewHolder helper, GoodsModel item) {
    GlideLoader.loadUrlImage(mContext, item.getCover_picture(),
        (ImageView) helper.getView(R.id.iv_cover));
    // For example, price 9.9 and number 2 show as ￥9.9 and X2.
    helper.setText(R.id.tv_name, item.getName())
        .setText(R.id.tv_sku, item.getProterties_name())
        .setText(R.id.tv_price, "￥" + item.getPrice())
        .setText(R.id.tv_count, "X" + item.getNumber());
  }
}
