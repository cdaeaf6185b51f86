/*
 * Binds one cart entry: the check icon follows isCheck, the quantity view shows num, cover, name
 * and price come from goods, and tv_sku shows the SKU's property name. iv_check, tv_delete and
 * tv_add are registered as child clicks, so they reach the child-click listener set by
 * ShoppingTrolleyAdapter. A quantity change writes the new number back into the entry as a string
 * and posts event F with that entry.
 */
package com.wellera.lvzhou.adapter.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.goods.GoodsSkuModel;
import com.wellera.lvzhou.model.home.shopcar.GoodsModel;
import com.wellera.lvzhou.model.home.shopcar.ShopCarInfo;
import com.wellera.lvzhou.widget.QuantityView;

import java.util.List;
import com.wellera.lvzhou.eventbus.EventCode;

public class ShoppingTrolleyInfoAdapter extends BaseQuickAdapter<ShopCarInfo, BaseViewHolder> {

  public ShoppingTrolleyInfoAdapter(List<ShopCarInfo> data) {
    super(R.layout.item_shopping_trolley_info, data);
  }

  @Override protected void convert(BaseViewHolder helper, ShopCarInfo item) {
    if (item.isCheck()) {
      helper.setImageResource(R.id.iv_check, R.mipmap.ic_check);
    } else {
      helper.setImageResource(R.id.iv_check, R.mipmap.ic_unchecked);
    }

    // Without this registration, taps on these views would never reach the adapter's
    // OnItemChildClickListener.
    helper.addOnClickListener(R.id.iv_check, R.id.tv_delete, R.id.tv_add);
    QuantityView quantityView = helper.getView(R.id.quantity);
    quantityView.setNum(item.getNum());

    GoodsModel goodsModel = item.getGoods();

    // Name, price, cover and the quantity listener come from goods when present and are cleared
    // otherwise.
    if (goodsModel != null) {
      GlideLoader.loadUrlImage(mContext, goodsModel.getCover_picture(),
          (ImageView) helper.getView(R.id.iv_cover));
      // The price is the goods' cost_price with a ¥ prefix, for example 12.5 shows as ¥12.5.
      helper.setText(R.id.tv_name, goodsModel.getName())
          .setText(R.id.tv_price, "¥" + goodsModel.getCost_price());
      quantityView.setOnNumChangeListener(
          (quantityView1, view, num) -> {
            // num is stored as a String, so a quantity of 3 becomes "3".
            item.setNum(String.valueOf(num));
            EventBusUtil.sendEvent(new Event<>(EventCode.F, item));
          });
    } else {
      helper.setImageDrawable(R.id.iv_cover, null);
      helper.setText(R.id.tv_name, "").setText(R.id.tv_price, "");
      // A no-op listener replaces the one from an earlier bind, so a recycled view does not write
      // quantities into the entry it showed before.
      quantityView.setOnNumChangeListener((quantityView1, view, num) -> {
      });
    }

    // tv_sku shows the SKU when present and is cleared otherwise.
    GoodsSkuModel goodsSkuModel = item.getGoods_sku();
    if (goodsSkuModel != null) {
      helper.setText(R.id.tv_sku, goodsSkuModel.getProterties_name());
    } else {
      helper.setText(R.id.tv_sku, "");
    }
  }
}
