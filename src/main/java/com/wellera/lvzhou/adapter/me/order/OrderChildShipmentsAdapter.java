/*
 * Shows one row per string with the item_order_child_shipments layout and sends taps on the hasten
 * and cancel views to the item-child click listener, as type 1 of OrderChildAdapter does.
 */
package com.wellera.lvzhou.adapter.me.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;

import java.util.List;

/**
 * 订单中心待发货
 */
public class OrderChildShipmentsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderChildShipmentsAdapter(List<String> data) {
        super(R.layout.item_order_child_shipments, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.tv_hasten)
                .addOnClickListener(R.id.tv_cancel);
    }
}
