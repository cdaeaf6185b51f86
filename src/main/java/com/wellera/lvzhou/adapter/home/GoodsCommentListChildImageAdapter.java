/*
 * Shows a list of image URLs, loading each into the item's cover view through GlideLoader.
 */
package com.wellera.lvzhou.adapter.home;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;

import java.util.List;

public class GoodsCommentListChildImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GoodsCommentListChildImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_comment_detail_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item string itself is the image URL, and no other per-item data is bound.
        GlideLoader.loadUrlImage(mContext,item,(ImageView)helper.getView(R.id.iv_cover));
    }
}
