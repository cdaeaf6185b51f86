package com.wellera.lvzhou.adapter.contacts;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.me.fans.FansModel;

import java.util.List;

/**
 * @packname com.wellera.lvzhou.adapter.contacts
 * 粉丝
 */
public class FansCardAdapter extends BaseQuickAdapter<FansModel, BaseViewHolder> {

    public FansCardAdapter(List<FansModel> data) {
        // This uses the same layout as AttentionCardAdapter. The view ids set below must stay in
        // item_fans_card for both lists to bind.
        super(R.layout.item_fans_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansModel item) {
        GlideLoader.loadUrlImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));

        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_personalized, item.getPersonalized());
    }

}
