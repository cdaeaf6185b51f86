/*
 * Lists chat conversations as live group entries. Each row loads the conversation's icon URL into
 * the cover image through GlideLoader's URI loader and shows the conversation title as its name;
 * the adapter keeps no state of its own and registers no click targets.
 */
package com.wellera.lvzhou.adapter.association;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

/**
 * @packname com.wellera.lvzhou.adapter.association
 */
public class LiveCategoryAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {

    public LiveCategoryAdapter(List<ConversationInfo> data) {
        super(R.layout.item_live_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationInfo item) {
        GlideLoader.loadUriImage(mContext, item.getIconUrl(), (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_name, item.getTitle());
    }

}
