/*
 * Backs a RecyclerView with one item_logistice_message row per string, with inflation and
 * recycling handled by the BaseQuickAdapter base class.
 */
package com.wellera.lvzhou.adapter.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;

import java.util.List;

/**
 * 物流消息
 */
public class LogisticsMessageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LogisticsMessageAdapter(List<String> data) {
        super(R.layout.item_logistice_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
