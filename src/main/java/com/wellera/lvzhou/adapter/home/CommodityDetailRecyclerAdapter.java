/*
 * Shows a list of image URLs, one large image per row, and cancels the Glide load for a row's
 * image when the row is recycled, so a late result cannot land in the reused view.
 */
package com.wellera.lvzhou.adapter.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;

import java.util.List;

public class CommodityDetailRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommodityDetailRecyclerAdapter(List<String> data) {
        super(R.layout.item_commodity_detail_recycler, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        GlideLoader.loadBigUrlImage(mContext, item, (ImageView) helper.getView(R.id.iv_detail));

    }


    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView imageView = holder.getView(R.id.iv_detail);
        // The null check covers a holder whose layout has no such image view.
        if (imageView != null) {
            Glide.with(mContext).clear(imageView);
        }
    }
}
