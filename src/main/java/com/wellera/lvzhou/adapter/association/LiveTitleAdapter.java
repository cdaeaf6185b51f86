/*
 * Rows come from a list of Integer items, but convert binds nothing, so each row shows only its
 * layout's static content and the values set only the row count.
 */
package com.wellera.lvzhou.adapter.association;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;

import java.util.List;

/**
 * @packname com.wellera.lvzhou.adapter.association
 */
public class LiveTitleAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public LiveTitleAdapter(List<Integer> data) {
        super(R.layout.item_live_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {

    }

}
