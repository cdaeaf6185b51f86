/*
 * Binds each return-or-exchange order to a row using only the first entry of its order item list,
 * so every order shown here needs at least one item.
 */
package com.wellera.lvzhou.adapter.me.order;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.me.order.OrderItemModel;
import com.wellera.lvzhou.model.me.order.OrderModel;

import java.util.List;

/**
 * description ：我的订单-退换货列表适配器
 */
public class OrderChildExchangeAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {

    public OrderChildExchangeAdapter(List<OrderModel> data) {
        super(R.layout.item_new_order_exchange, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel item) {
        // The price gets a "￥" prefix and the quantity an "x" prefix, so a number of 2 shows as
        // "x2".
        helper.setText(R.id.tv_content,item.getOrder_item().get(0).getGoods_name())
        .setText(R.id.tv_price,"￥"+item.getOrder_item().get(0).getCurrent_price())
        .setText(R.id.tv_count,"x"+item.getOrder_item().get(0).getNumber());
        GlideLoader.loadUrlImage(mContext, item.getOrder_item().get(0).getGoods_img(), (ImageView) helper.getView(R.id.iv_avatar));
        // Taps on the buy and delete views go to the adapter's child click listener, which the
        // owner of this adapter sets, along with the row position.
        helper.addOnClickListener(R.id.tv_buy).addOnClickListener(R.id.iv_delete);
    }

}
