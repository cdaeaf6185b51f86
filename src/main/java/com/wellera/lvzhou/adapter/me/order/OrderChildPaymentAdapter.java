/*
 * Shows one row per string with the item_order_child_payment layout and sends taps on the payment
 * and cancel views to the item-child click listener, as type 0 of OrderChildAdapter does.
 */
package com.wellera.lvzhou.adapter.me.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;

import java.util.List;

/**
 * 订单中心付款
 */
public class OrderChildPaymentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderChildPaymentAdapter(List<String> data) {
        super(R.layout.item_order_child_payment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.tv_payment)
                .addOnClickListener(R.id.tv_cancel);
    }
}
