/*
 * Shows one row per string with the item_order_child_delivery layout and sends taps on the affirm
 * and logistics views to the item-child click listener, as type 2 of OrderChildAdapter does.
 */
package com.wellera.lvzhou.adapter.me.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;

import java.util.List;

/**
 * 订单中心已发货
 */
public class OrderChildDeliveryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderChildDeliveryAdapter(List<String> data) {
        super(R.layout.item_order_child_delivery, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.tv_affirm)
                .addOnClickListener(R.id.tv_logistics);
    }
}
