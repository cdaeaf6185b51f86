/*
 * Shows the media picked for a new moment, plus an add tile. An item whose id is -1 is drawn as a
 * centred add icon with no delete button. Real items are drawn cropped from the best local path
 * available, and their delete button reports taps through the item-child click callback.
 */
package com.wellera.lvzhou.adapter.home.moment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class MomentReleaseMediaAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public MomentReleaseMediaAdapter(@Nullable List<LocalMedia> data) {
        super(R.layout.item_moment_release_media, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView ivCover = helper.getView(R.id.iv_media);
        ImageView ivDelete = helper.getView(R.id.iv_delete);
        // id -1 marks the "add" placeholder item
        if (item.getId() == -1) {
            ivCover.setImageResource(R.drawable.ic_moment_release_add);
            ivCover.setScaleType(ImageView.ScaleType.CENTER);
            ivDelete.setVisibility(View.GONE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
            // Both the scale type and the delete visibility are set in each branch, because a
            // recycled view may last have shown the other kind of item.
            ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The path is chosen in this order: original, then compressed, then plain. For
            // example, an item flagged original with an empty original path, but compressed, loads
            // getCompressPath.
            String path = "";
            if (item.isOriginal()) {
                path = item.getOriginalPath();
            }

            if (TextUtils.isEmpty(path)) {
                if (item.isCompressed()) {
                    path = item.getCompressPath();
                }
            }

            if (TextUtils.isEmpty(path)) {
                path = item.getPath();
            }

            // When all three paths are empty, nothing is loaded.
            if (!TextUtils.isEmpty(path))
                GlideLoader.loadSrcImage(mContext, path, ivCover);
            helper.addOnClickListener(R.id.iv_delete);
        }
    }
}
