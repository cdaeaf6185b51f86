/*
 * Renders a ranking list in which each row's badge depends only on its layout position. The first
 * three rows show gold, silver and bronze medal images, and later rows show their 1-based rank as
 * text.
 */
package com.wellera.lvzhou.adapter.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.message.FlyerMessageModel;

import java.util.List;

/**
 * 营销风云榜
 */
public class FlyerAdapter extends BaseQuickAdapter<FlyerMessageModel, BaseViewHolder> {

    public FlyerAdapter(List<FlyerMessageModel> data) {
        super(R.layout.item_flyer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlyerMessageModel item) {
        // Each branch sets visibility for both the medal and the ranking views, because a recycled
        // holder may come from a row of the other kind.
        switch (helper.getLayoutPosition()) {
            case 0:
                helper.setGone(R.id.tv_ranking, false)
                        .setImageResource(R.id.iv_medal, R.mipmap.ic_gold_medal)
                        .setGone(R.id.iv_medal, true);
                break;
            case 1:
                helper.setGone(R.id.tv_ranking, false)
                        .setImageResource(R.id.iv_medal, R.mipmap.ic_silver_medal)
                        .setGone(R.id.iv_medal, true);
                break;
            case 2:
                helper.setGone(R.id.tv_ranking, false)
                        .setImageResource(R.id.iv_medal, R.mipmap.ic_bronze_medal)
                        .setGone(R.id.iv_medal, true);
                break;
            default:
                // The rank shown is the position plus one, so the row at position 3 shows 4.
                helper.setGone(R.id.iv_medal, false)
                        .setText(R.id.tv_ranking, String.valueOf(helper.getLayoutPosition()+1))
                        .setGone(R.id.tv_ranking, true);
                break;
        }
    }
}
