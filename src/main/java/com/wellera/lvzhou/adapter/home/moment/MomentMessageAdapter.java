/*
 * Lists moment notifications. Each row gets the sender's avatar, a title, a subtitle, a time
 * string and a thumbnail of the moment concerned. All of it comes straight from
 * MomentMessageEntity.MessageBean fields, with no click handling registered.
 */
package com.wellera.lvzhou.adapter.home.moment;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.moment.MomentMessageEntity;

import java.util.List;

/**
 * MomentMessageAdapter
 *
 */
public class MomentMessageAdapter extends BaseQuickAdapter<MomentMessageEntity.MessageBean, BaseViewHolder> {

    public MomentMessageAdapter(List<MomentMessageEntity.MessageBean> datas) {
        super(R.layout.item_moment_message_list, datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MomentMessageEntity.MessageBean item) {
        MomentMessageEntity.MessageBean.UserBean userInfoBean = item.user;

        if (null != userInfoBean) {
            ImageView ivCover = helper.getView(R.id.iv_avatar);
            GlideLoader.loadUrlImage(mContext, userInfoBean.avatar, ivCover);
        } else {
            ImageView ivCover = helper.getView(R.id.iv_avatar);
            ivCover.setImageDrawable(null);
        }

        // message_title fills the name slot and message_subtitle the content slot of the shared
        // comment-style layout.
        helper.setText(R.id.tv_name, item.message_title);
        helper.setText(R.id.tv_comment_content, item.message_subtitle);
        helper.setText(R.id.tv_comment_date, item.message_frime);

        ImageView ivImage = helper.getView(R.id.iv_image);
        // moment_image must be non-null, since its url is read directly.
        GlideLoader.loadUrlImage(mContext, item.moment_image.url, ivImage);
    }
}
