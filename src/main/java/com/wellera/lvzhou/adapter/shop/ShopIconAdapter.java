/*
 * Shows goods-home controls as icon tiles, each with an image loaded from the bean's img field and
 * its name as the label.
 */
package com.wellera.lvzhou.adapter.shop;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.bean.GoodsHomeControlsBean;
import com.wellera.lvzhou.glide.GlideLoader;

import java.util.List;

/**
 * description ：商品Icon适配器
 */
public class ShopIconAdapter extends BaseQuickAdapter<GoodsHomeControlsBean, BaseViewHolder> {

    public ShopIconAdapter(List<GoodsHomeControlsBean> data) {
        super(R.layout.item_shop_icon, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsHomeControlsBean goodsHomeControls) {
        GlideLoader.loadUrlImage(mContext, goodsHomeControls.img, (ImageView) holder.getView(R.id.iv_avatar));
        // Fields are read straight from the bean; no click handling is set here.
        holder.setText(R.id.tv_name, goodsHomeControls.name);
    }

}
