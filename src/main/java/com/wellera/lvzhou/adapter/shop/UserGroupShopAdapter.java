/*
 * Binds a list of GroupShopModel items to the item_user_group_shop row layout, filling the title,
 * price with the ￥ sign, sales volume, stock count and cover image. A checkbox icon mirrors each
 * item's check flag. Taps on that icon are not handled here; they are reported through the base
 * adapter's child-click mechanism.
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
 * Package : com.wellera.lvzhou.adapter.shop
 * FileName :UserGroupShopAdapter
 */
public class UserGroupShopAdapter extends BaseQuickAdapter<GroupShopModel,BaseViewHolder> {
    public UserGroupShopAdapter(List<GroupShopModel> data) {
        super(R.layout.item_user_group_shop,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupShopModel item) {
        helper.setText(R.id.tv_title,item.getName())
                .setText(R.id.tv_price,"￥"+item.getCostPrice())
                .setText(R.id.tv_sales_volume,"售出"+item.getSalesVolumes())
                .setText(R.id.tv_inventory,"库存"+item.getStockNumber())
                .addOnClickListener(R.id.iv_check);
        GlideUtils.load(item.getCoverPicture(),(ImageView) helper.getView(R.id.iv_cover));
        // The icon is set on every bind, in both branches, so a recycled row never keeps the
        // previous item's icon. Changing isCheck() alone does not redraw the icon until the row is
        // bound again.
        if (item.isCheck()){
            helper.setImageResource(R.id.iv_check,R.mipmap.checkbox_selected);
        }else{
            helper.setImageResource(R.id.iv_check,R.mipmap.checkbox_unselected);
        }
    }
}
