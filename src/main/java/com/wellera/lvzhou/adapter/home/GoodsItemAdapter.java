/*
 * Renders a sectioned goods-category list. Header items show a category title taken from header.
 * Content items show the wrapped GoodsCategoryModel's name and image. BaseSectionQuickAdapter
 * sends each item to convertHead or convert, using the second layout for headers.
 */
package com.wellera.lvzhou.adapter.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.GoodsCategoryModel;
import com.wellera.lvzhou.model.home.GoodsItem;

import java.util.List;

public class GoodsItemAdapter extends BaseSectionQuickAdapter<GoodsItem, BaseViewHolder> {
    public GoodsItemAdapter(List<GoodsItem> data) {
        super(R.layout.item_goods_category, R.layout.head_goods_category, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, GoodsItem item) {
        helper.setText(R.id.tv_category, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItem item) {
        // The content model lives in the section item's t field. Header items go to convertHead
        // instead, so t is not read for them here.
        GoodsCategoryModel goodsCategoryModel = item.t;
        helper.setText(R.id.tv_name,goodsCategoryModel.getCat_name());
        GlideLoader.loadUrlImage(mContext,goodsCategoryModel.getImg(),(ImageView)helper.getView(R.id.iv_cover));
    }
}
