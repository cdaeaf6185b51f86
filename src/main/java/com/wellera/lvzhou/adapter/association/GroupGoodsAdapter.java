/*
 * Binds group goods into the rows of a popup list. Each row shows the cover picture loaded from
 * its URL, the goods name, the cost price after a ¥ sign, and the stock number after the label
 * "已售"; no click targets are registered.
 */
package com.wellera.lvzhou.adapter.association;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.GroupGoodsModel;

import java.util.List;

/**
 * @packname com.wellera.lvzhou.adapter.association
 */
public class GroupGoodsAdapter extends BaseQuickAdapter<GroupGoodsModel, BaseViewHolder> {

    public GroupGoodsAdapter(List<GroupGoodsModel> data) {
        super(R.layout.item_group_goods_pop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupGoodsModel item) {
        GlideLoader.loadUrlImage(mContext, item.getCover_picture(), (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_price, "¥" + item.getCost_price())
                .setText(R.id.tv_count, "已售" + item.getStock_number());

    }

}
