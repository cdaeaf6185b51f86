/*
 * Shows a group's members as a row of avatars. Each TIMUserProfile's face URL is loaded into the
 * row's image view through GlideLoader's URI loader, and nothing else in the row is bound.
 */
package com.wellera.lvzhou.adapter.association;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.tencent.imsdk.TIMUserProfile;

import java.util.List;

/**
 * @packname com.wellera.lvzhou.adapter.association
 * 群成员头像
 */
public class CustomMessageAdapter extends BaseQuickAdapter<TIMUserProfile, BaseViewHolder> {

    public CustomMessageAdapter(List<TIMUserProfile> data) {
        super(R.layout.item_custom_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMUserProfile item) {
        GlideLoader.loadUriImage(mContext, item.getFaceUrl(), (ImageView) helper.getView(R.id.iv_avatar));
    }

}
