/*
 * Backs a RecyclerView with one item_bill_list row per string, with inflation and recycling
 * handled by the BaseQuickAdapter base class.
 */
package com.wellera.lvzhou.adapter.me.wall;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;

import java.util.List;

/**
 * 账单列表
 */
public class BillListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BillListAdapter(List<String> data) {
        super(R.layout.item_bill_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
