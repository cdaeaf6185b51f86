/*
 * Binds GankEntry items to rows of the item_gank layout through BaseQuickAdapter. For each row,
 * convert loads the entry's URL image into iv_cover through GlideLoader, and puts the description
 * and the who field into two text views.
 */
package com.wellera.lvzhou.gank.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.gank.data.GankEntry;
import com.wellera.lvzhou.glide.GlideLoader;

import java.util.List;

public class GankAdapter extends BaseQuickAdapter<GankEntry, BaseViewHolder> {
    public GankAdapter(List<GankEntry> data) {
        super(R.layout.item_gank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GankEntry item) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);

        // loadUrlImage returns without starting a request when the URL is blank, so a recycled row
        // then keeps the image it showed before.
        GlideLoader.loadUrlImage(mContext,item.getUrl(),iv_cover );

        helper.setText(R.id.tv_desc, item.getDesc())
                .setText(R.id.tv_author, item.getWho());
    }
}
