package com.wellera.lvzhou.adapter.contacts;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.me.follow.FollowedModel;

import java.util.List;

/**
 * @packname com.wellera.lvzhou.adapter.contacts
 * 关注
 */
public class AttentionCardAdapter extends BaseQuickAdapter<FollowedModel, BaseViewHolder> {

    public AttentionCardAdapter(List<FollowedModel> data) {
        // This shares item_fans_card with FansCardAdapter, so both bind the same avatar, name and
        // personalized-text views. Changing that layout affects both lists.
        super(R.layout.item_fans_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowedModel item) {
        GlideLoader.loadUrlImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));

        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_personalized, item.getPersonalized());
    }

}
