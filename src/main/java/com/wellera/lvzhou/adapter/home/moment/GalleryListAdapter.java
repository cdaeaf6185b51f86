/*
 * Fills the grid of a personal gallery. An item with cover_type -1 shows a fixed add icon. Any
 * other item shows its image, a like count with a heart icon, and a pin badge. Taps on the like
 * count reach the host through the adapter's item-child click callback.
 */
package com.wellera.lvzhou.adapter.home.moment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.moment.GalleryItemModel;

import java.util.List;

public class GalleryListAdapter extends BaseQuickAdapter<GalleryItemModel, BaseViewHolder> {

    public GalleryListAdapter(@Nullable List<GalleryItemModel> data) {
        super(R.layout.item_personal_gallery, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GalleryItemModel item) {
        // img_url may be absent, so it is null-checked below before its url is read.
        GalleryItemModel.ImgUrlBean imgUrlBean = item.img_url;

        ImageView ivPreview = helper.getView(R.id.iv_gallery);
        // cover_type -1 marks the "add" placeholder item
        if (item.cover_type == -1) {
            ivPreview.setImageResource(R.drawable.ic_group_gallery_add);
        } else if (null != imgUrlBean) {
            GlideLoader.loadUrlImage(mContext, imgUrlBean.url, ivPreview);
        } else {
            // Clearing the drawable matters because rows are recycled: without it, an item with no
            // image would show the previous item's picture.
            ivPreview.setImageDrawable(null);
        }

        // The like count is hidden for the add placeholder, and the pin badge shows only when
        // is_top equals 1. The tap on the count is registered so the host can toggle the like.
        helper.setText(R.id.tv_like_number, String.valueOf(item.like_total))
                .setVisible(R.id.tv_ping_top, item.is_top == 1)
                .setVisible(R.id.tv_like_number, item.cover_type != -1)
                .addOnClickListener(R.id.tv_like_number);

        TextView textView = helper.getView(R.id.tv_like_number);

        // A fabulous value of 0 gives a hollow heart with white text, and 1 gives a filled heart
        // with red text. Both branches set the icon and the colour, so a recycled row never keeps
        // the other state's look.
        if (item.getFabulous() == 0) {
            Drawable heartHollowDrawable = mContext.getResources().getDrawable(R.drawable.ic_personal_gallery_heart_hollow);
            textView.setCompoundDrawablesWithIntrinsicBounds( heartHollowDrawable, null,null,null);
            textView.setTextColor(Color.WHITE);
        } else if (item.getFabulous() == 1) {
            Drawable heartDrawable = mContext.getDrawable(R.drawable.ic_personal_gallery_heart);
            textView.setCompoundDrawablesWithIntrinsicBounds( heartDrawable, null,null,null);
            textView.setTextColor(Color.RED);
        }
    }
}
