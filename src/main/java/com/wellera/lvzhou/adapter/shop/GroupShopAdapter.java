/*
 * Lists a personal shop's goods with title, price, sales, stock and cover image. Taps on the
 * operation view go to the adapter's child click listener and are not handled here.
 */
package com.wellera.lvzhou.adapter.shop;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.shop.GroupShopModel;
import com.wellera.lvzhou.util.GlideUtils;

import java.util.List;

/**
 * description ：个人店铺列表适配器
 */
public class GroupShopAdapter extends BaseQuickAdapter<GroupShopModel, BaseViewHolder> {

    public GroupShopAdapter(List<GroupShopModel> data) {
        super(R.layout.item_group_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupShopModel item) {
        // Labels are plain prefixes on the raw values, e.g. a stock of 7 reads "库存7".
        holder.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_price, "￥" + item.getCostPrice())
                .setText(R.id.tv_sales_volume, "售出" + item.getSalesVolumes())
                .setText(R.id.tv_inventory, "库存" + item.getStockNumber())
                .addOnClickListener(R.id.tv_operation);

        // Cover images go through GlideUtils.load, which takes no context argument.
        GlideUtils.load(item.getCoverPicture(), (ImageView) holder.getView(R.id.iv_cover));
    }

}
