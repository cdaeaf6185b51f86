/*
 * Backs a RecyclerView with one row per string in the given list, each row inflated from
 * item_more_goods_evaluate by the BaseQuickAdapter base class, which also handles view recycling.
 */
package com.wellera.lvzhou.adapter.me.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;

import java.util.List;

/**
 * 商品评价
 */
public class MoreGoodsEvaluateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MoreGoodsEvaluateAdapter(List<String> data) {
        super(R.layout.item_more_goods_evaluate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
