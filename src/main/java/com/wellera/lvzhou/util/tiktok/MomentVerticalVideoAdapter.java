/*
 * Binds each MomentItemModel to one vertical video row of the item_moment_verticle_video layout.
 * Only the first media entry of a moment is used. A moment with no media stops binding at once. A
 * video entry plays in a loop with its thumbnail as the poster; otherwise the thumbnail is shown
 * in the preview image. The moment text, like and comment totals, like state, user name and
 * avatars are then filled in. The avatar, like, comment, share and back ids are registered so that
 * the host handles the taps.
 */
package com.wellera.lvzhou.util.tiktok;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.moment.MomentCommentEntity;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.util.ListUtil;
import com.wellera.lvzhou.view.JzvdStdTikTok;

import java.util.List;

public class MomentVerticalVideoAdapter extends BaseQuickAdapter<MomentItemModel, BaseViewHolder> {

    public MomentVerticalVideoAdapter(List<MomentItemModel> data) {
        super(R.layout.item_moment_verticle_video, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MomentItemModel momentItemModel) {
        List<MomentItemModel.MomentMeidaListBean> list_media = momentItemModel.moment_meida_list;
        // When ListUtil reports no media, binding returns before any view is touched, so none of
        // the row's text or images is set for this item.
        if (ListUtil.isEmpty(list_media)) {
            return;
        }
        // Only the first media entry drives the row; any further entries are ignored.
        MomentItemModel.MomentMeidaListBean meidaListBean = list_media.get(0);
        JzvdStdTikTok videoView = helper.getView(R.id.videoplayer);
        ImageView ivPreview = helper.getView(R.id.iv_preview);
        helper.setText(R.id.tv_video_group_desc, momentItemModel.moment_content);
        helper.setText(R.id.tv_video_like, momentItemModel.moment_like_total);
        helper.setText(R.id.tv_video_comment, momentItemModel.moment_comment_total);
        TextView tvLike = helper.getView(R.id.tv_video_like);
        // Selection is on only for fabulous == 1, so 0 or any other value leaves the like view
        // unselected.
        tvLike.setSelected(momentItemModel.fabulous == 1);
        if (!TextUtils.isEmpty(meidaListBean.moment_video_url)) {//有视频的
            videoView.setVisibility(View.VISIBLE);
            JZDataSource jzDataSource = new JZDataSource(meidaListBean.moment_video_url);
            // Looping restarts the video at its end, so a visible row keeps playing until the
            // player is released.
            jzDataSource.looping = true;
            videoView.setUp(jzDataSource, JzvdStd.SCREEN_NORMAL);
            //加载动态封面
            ivPreview.setVisibility(View.GONE);
            // The thumbnail is checked for emptiness before loading; a missing thumbnail leaves
            // the poster view without a new request.
            if(!TextUtils.isEmpty(meidaListBean.moment_video_thumb)) {
                GlideLoader.loadUrlImage(mContext, meidaListBean.moment_video_thumb, videoView.posterImageView);//加载动态封面
            }
        } else {//没视频的
            videoView.setVisibility(View.GONE);
            ivPreview.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(meidaListBean.moment_video_thumb)) {
                GlideLoader.loadUrlImage(mContext, meidaListBean.moment_video_thumb, ivPreview);//加载动态封面
            }
        }
        //填充用户信息
        MomentItemModel.UserInfoBean userInfo = momentItemModel.userInfo;
        // Name and both avatars are set only when a non-empty nickname exists.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.nickname)) {
            helper.setText(R.id.tv_video_user_name, userInfo.nickname);
            //加载头像
            GlideLoader.loadUrlImage(mContext, userInfo.avatar, ((ImageView) helper.getView(R.id.iv_video_avatar)));//加载头像
            GlideLoader.loadUrlImage(mContext, userInfo.avatar, ((ImageView) helper.getView(R.id.iv_avatar)));//加载头像
        }
        //填充地址
        MomentItemModel.AddressBean addressBean = momentItemModel.Address;
        if (addressBean != null && !TextUtils.isEmpty(addressBean.moment_location)) {
            helper.setVisible(R.id.tv_video_location, true)
                    .setText(R.id.tv_video_location, addressBean.moment_location);
        } else {
            helper.setVisible(R.id.tv_video_location, false);
        }
        helper.setVisible(R.id.tv_video_location, false);
        // These ids are routed to the host's item-child-click listener; this adapter handles no
        // clicks itself.
        helper.addOnClickListener(R.id.iv_avatar)//头像
                .addOnClickListener(R.id.tv_video_like)//点赞
                .addOnClickListener(R.id.tv_video_comment)//评论
                .addOnClickListener(R.id.tv_video_share)//分享
                .addOnClickListener(R.id.iv_video_back);//返回
    }

    /**
     * 评论点赞监听器
     */
    public interface MomentCommentListener {
        /**
         * 评论点赞
         *
         * @param commentBean 评论条目
         * @param position    位置
         */
        void onCommentLikeClick(MomentCommentEntity.CommentBean commentBean, int position);

    }
}
