/*
 * Shows one row per string with the item_order_child_accomplish layout and wires three buttons in
 * each row, matching what type 3 of OrderChildAdapter does.
 */
package com.wellera.lvzhou.adapter.me.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;

import java.util.List;

/**
 * 订单中心完成
 */
public class OrderChildAccomplishAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderChildAccomplishAdapter(List<String> data) {
        super(R.layout.item_order_child_accomplish, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Registering the evaluate, delete and buy views as child clicks sends their taps to the
        // adapter's item-child click listener along with the row position.
        helper.addOnClickListener(R.id.tv_evaluate)
                .addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.tv_buy);
    }
}
