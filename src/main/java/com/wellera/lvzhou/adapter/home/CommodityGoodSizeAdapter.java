/*
 * Shows a product's SKU entries one image per row, loading each entry's image URL into the row's
 * image view through GlideLoader; nothing else in the row is bound.
 */
package com.wellera.lvzhou.adapter.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.goods.GoodsSkuPModel;

import java.util.List;

public class CommodityGoodSizeAdapter extends BaseQuickAdapter<GoodsSkuPModel, BaseViewHolder> {

    public CommodityGoodSizeAdapter(List<GoodsSkuPModel> data) {
        super(R.layout.item_good_size, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSkuPModel item) {

        GlideLoader.loadUrlImage(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_size));

    }
}
