/*
 * Shows a horizontal strip of avatars, one per ImCardDialogBean, by loading each card's face URL
 * into the item's image view; there is no text and no click handling.
 */
package com.wellera.lvzhou.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.im.bean.ImCardDialogBean;

import java.util.List;

/**
 * Package:com.wellera.lvzhou.adapter
 * FileName:TransversePortraitAdapter
 * Description: 横向头像适配器
 */

public class TransversePortraitAdapter extends BaseQuickAdapter<ImCardDialogBean, BaseViewHolder> {

    public TransversePortraitAdapter(List<ImCardDialogBean> data) {
        super(R.layout.item_head_portrait, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImCardDialogBean item) {
        ImageView ivCover = (ImageView) helper.getView(R.id.iv_avatar);
        GlideLoader.loadUriImage(mContext, item.cardUserFaceUrl, ivCover);
    }
}
