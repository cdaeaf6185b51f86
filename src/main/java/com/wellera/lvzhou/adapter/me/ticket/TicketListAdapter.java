package com.wellera.lvzhou.adapter.me.ticket;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;

import java.util.List;

/**
 * 优惠券列表: one item_ticket_list row per entry; nothing is bound per row.
 */
public class TicketListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TicketListAdapter(List<String> data) {
        super(R.layout.item_ticket_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
