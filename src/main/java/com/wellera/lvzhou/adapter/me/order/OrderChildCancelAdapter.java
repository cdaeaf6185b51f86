/*
 * Shows one row per string with the item_order_child_cancel layout and sends taps on the buy and
 * delete views to the item-child click listener, as type 4 of OrderChildAdapter does.
 */
package com.wellera.lvzhou.adapter.me.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;

import java.util.List;

/**
 * 订单中心取消
 */
public class OrderChildCancelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderChildCancelAdapter(List<String> data) {
        super(R.layout.item_order_child_cancel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.tv_buy)
                .addOnClickListener(R.id.iv_delete);
    }
}
