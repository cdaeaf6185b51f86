/*
 * Binds each CommunityInfoModel to one full-screen row of the item_verticle_video layout. A row
 * with a video URL plays it once, with the cover image as the poster. A row without one hides the
 * player and shows the cover as a still image. When a row's video finishes, the JzvdStdTikTok view
 * reports the position stored at bind time, and the adapter passes it on to the
 * OnVideoCompletionListener given to the constructor. The adapter also fills in like and comment
 * counts, the user name and avatars. It shows the group-entrance button, hides the manager panel
 * and registers child-click ids for the host's click handler.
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
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.model.association.CoverModel;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.view.JzvdStdTikTok;

import java.util.List;

public class GroupEntranceVideoAdapter extends BaseQuickAdapter<CommunityInfoModel, BaseViewHolder> {

    /**
     * May be null; completion events are then dropped by the null check inside the player
     * callback.
     */
    private OnVideoCompletionListener listener;

    public GroupEntranceVideoAdapter(List<CommunityInfoModel> data, OnVideoCompletionListener listener) {
        super(R.layout.item_verticle_video, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityInfoModel item) {
        CoverModel coverModel = item.getCover();
        JzvdStdTikTok videoView = helper.getView(R.id.videoplayer);
        ImageView ivPreview = helper.getView(R.id.iv_preview);
        helper.setText(R.id.tv_video_group_desc, item.getGroupname());
        if (!TextUtils.isEmpty(item.getVideo_url())) {//有视频的
            videoView.setVisibility(View.VISIBLE);
            JZDataSource jzDataSource = new JZDataSource(item.getVideo_url());
            // Playback stops at the end instead of restarting, unlike the two other vertical video
            // adapters, which set looping to true.
            jzDataSource.looping = false;
            videoView.setUp(jzDataSource, JzvdStd.SCREEN_NORMAL);
            // This stored position is the value that onVideoCompletion later receives. It is taken
            // again on every bind, since convert runs each time a holder is reused.
            videoView.setPosition(helper.getAdapterPosition());
            videoView.setOnVideoCompletionListener(new JzvdStdTikTok.OnVideoCompletionListener() {
                @Override
                public void onVideoCompletion(int position) {
                    if (listener != null) {
                        listener.onVideoCompletion(position);
                    }
                }
            });
            ivPreview.setVisibility(View.GONE);
            // Without a cover record no poster is requested, so only the video source changes.
            if (coverModel != null) {
                GlideLoader.loadUrlImage(mContext, coverModel.getUrl(), videoView.posterImageView);//加载动态封面
            }
        } else {//没视频
            videoView.setVisibility(View.GONE);
            ivPreview.setVisibility(View.VISIBLE);
            if (coverModel != null) {
                GlideLoader.loadUrlImage(mContext,coverModel.getUrl(), ivPreview);//加载动态封面
            }
        }

        // Counts and like state come from the cover record and are written only when its id is
        // positive; an id of 0 skips all three views.
        if (coverModel != null && coverModel.getId() > 0) {
            helper.setText(R.id.tv_video_like, coverModel.getLike_total() + "");
            helper.setText(R.id.tv_video_comment, coverModel.getComment_num() + "");
            TextView tvLike = helper.getView(R.id.tv_video_like);
            // An is_fabulous of 1 selects the like view; any other value, such as 0 or 2,
            // deselects it.
            tvLike.setSelected(coverModel.getIs_fabulous() == 1);
        }
        UserModel userModel = item.getUser();
        // Both avatar views are loaded only when a non-empty nickname is present; the avatar URL
        // itself is not checked.
        if (userModel != null && !TextUtils.isEmpty(userModel.getNickname())) {
            helper.setText(R.id.tv_video_user_name, userModel.getNickname());
            //加载头像
            GlideLoader.loadUrlImage(mContext, userModel.getAvatar(), ((ImageView) helper.getView(R.id.iv_video_avatar)));//加载头像
            GlideLoader.loadUrlImage(mContext, userModel.getAvatar(), ((ImageView) helper.getView(R.id.iv_avatar)));//加载头像
        }
        helper.setVisible(R.id.tv_video_location, false);

        // Fixed layout for group-entrance mode: the user panel, right-hand avatar and enter button
        // are shown, and the manager panel is hidden.
        helper.setVisible(R.id.ll_vertical_video_user, true);
        helper.setVisible(R.id.iv_avatar, true);
        helper.setVisible(R.id.ll_vertical_video_manager, false);
        helper.setVisible(R.id.tv_video_enter, true);
        // Taps on these ids reach the host through BaseQuickAdapter's item-child-click listener
        // rather than being handled here.
        helper.addOnClickListener(R.id.tv_video_enter)
                .addOnClickListener(R.id.iv_video_back)
                .addOnClickListener(R.id.iv_avatar)
                .addOnClickListener(R.id.tv_video_like)
                .addOnClickListener(R.id.tv_video_comment)
                .addOnClickListener(R.id.tv_video_share);

    }

    /**
     * 视频播放完成回调
     */
    public interface OnVideoCompletionListener {
        /**
         * 视频播放完成
         *
         * @param position 位置
         */
        void onVideoCompletion(int position);
    }
}
