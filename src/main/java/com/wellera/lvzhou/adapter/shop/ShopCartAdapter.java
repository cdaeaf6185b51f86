/*
 * Binds each shopping-cart entry to a row with a quantity stepper, goods cover, name, price and
 * SKU text. Changing the quantity writes the new number back into the entry as a string. It then
 * posts an event with code F carrying that entry over the event bus, so other parts of the app
 * learn of the change.
 */
package com.wellera.lvzhou.adapter.shop;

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

public class ShopCartAdapter extends BaseQuickAdapter<ShopCarInfo, BaseViewHolder> {

    public ShopCartAdapter(List<ShopCarInfo> data) {
        super(R.layout.item_shopping_trolley_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarInfo item) {
        QuantityView quantityView = helper.getView(R.id.quantity);
        // The stored count goes into the stepper before its listener is attached.
        quantityView.setNum(item.getNum());

        // The listener is replaced on each bind, so it always writes to the entry this row now
        // shows; stepping to 3 stores "3".
        quantityView.setOnNumChangeListener((view, editText, num) -> {
            item.setNum(String.valueOf(num));
            // 购物车数量变化事件
            EventBusUtil.sendEvent(new Event<>(EventCode.F, item));
        });

        GoodsModel goodsModel = item.getGoods();
        // Without goods, the image, name and price are left unbound.
        if (goodsModel != null) {
            GlideLoader.loadUrlImage(mContext, goodsModel.getCover_picture(), (ImageView) helper.getView(R.id.iv_cover));
            // The price is the goods cost price after a "¥" prefix.
            helper.setText(R.id.tv_name, goodsModel.getName()).setText(R.id.tv_price, "¥" + goodsModel.getCost_price());
        }
        GoodsSkuModel skuModel = item.getGoods_sku();
        // The SKU text is cleared when no SKU exists.
        if (skuModel != null) {
            helper.setText(R.id.tv_sku, skuModel.getProterties_name());
        } else {
            helper.setText(R.id.tv_sku, "");
        }

    }

}
