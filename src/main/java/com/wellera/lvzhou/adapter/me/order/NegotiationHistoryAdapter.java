/*
 * Backs a RecyclerView with one row per string in the given list, each row inflated from
 * item_negotiation_history by the BaseQuickAdapter base class, which also handles view recycling.
 */
package com.wellera.lvzhou.adapter.me.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;

import java.util.List;

/**
 * 协商记录
 */
public class NegotiationHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NegotiationHistoryAdapter(List<String> data) {
        super(R.layout.item_negotiation_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
