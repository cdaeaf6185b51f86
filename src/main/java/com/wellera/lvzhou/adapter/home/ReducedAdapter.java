/*
 * Binds reduced-price cards with a price and a cover picked at random from the arrays below. The
 * ReducedModel item's fields are not read.
 */
package com.wellera.lvzhou.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.home.ReducedModel;

import java.util.List;

public class ReducedAdapter extends BaseQuickAdapter<ReducedModel, BaseViewHolder> {
    public ReducedAdapter(List<ReducedModel> data) {
        super(R.layout.item_fragment_home_head_reduced, data);
    }
    private String[] arrPrice = {"￥128.00","￥268.00"};
    private int[] arrCover = {R.drawable.occupied_reduced, R.drawable.shangpin};

    @Override
    protected void convert(BaseViewHolder helper, ReducedModel item) {
        // Each pick uses (int)(Math.random() * length), e.g. for the two-entry price array a
        // random value of 0.7 gives index 1, "￥268.00".
        helper.setText(R.id.tv_price,arrPrice[(int) (Math.random()* arrPrice.length)])
                .setImageResource(R.id.iv_cover,arrCover[(int) (Math.random()* arrCover.length)]);
    }
}
