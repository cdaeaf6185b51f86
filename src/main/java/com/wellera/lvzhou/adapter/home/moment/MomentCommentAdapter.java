/*
 * Lists the comments under a moment. Each row gets the author's avatar and name, the text, the
 * time, a reply summary and a like count whose icon reflects is_like. The avatar and reply taps go
 * through the adapter's item-child click callback. The like tap goes straight to the
 * MomentCommentListener given to the constructor, along with the row's current position.
 */
package com.wellera.lvzhou.adapter.home.moment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.moment.MomentCommentEntity;
import com.wellera.lvzhou.model.me.UserInfoModel;

import java.util.List;

public class MomentCommentAdapter extends BaseQuickAdapter<MomentCommentEntity.CommentBean, BaseViewHolder> {
    private MomentCommentListener mListener;

    public MomentCommentAdapter(@Nullable List<MomentCommentEntity.CommentBean> data, MomentCommentListener listener) {
        super(R.layout.item_moment_comment, data);
        mListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MomentCommentEntity.CommentBean item) {
        // UserInfo can be null. In that case the avatar, the name and the delete icon are all left
        // untouched.
        MomentCommentEntity.CommentBean.UserInfoBean userInfoBean = item.UserInfo;

        if (null != userInfoBean) {
            ImageView ivCover = helper.getView(R.id.iv_avatar);
            GlideLoader.loadUrlImage(mContext, userInfoBean.avatar, ivCover);

            helper.setText(R.id.tv_name, userInfoBean.nickname);

            // only the author of a comment may delete it
            UserInfoModel selfUser = MyApplication.getUserInfo();
            if (null != selfUser) {
                // The delete icon is visible only when the signed-in user's id equals the comment
                // author's user_id. Its click is registered so the host can handle the removal.
                helper.setVisible(R.id.iv_comment_delete, TextUtils.equals(selfUser.getId(), userInfoBean.user_id))
                        .addOnClickListener(R.id.iv_comment_delete);
            }
        }

        helper.setText(R.id.tv_comment_content, item.content);
        helper.setText(R.id.tv_comment_date, item.moment_comment_freindtime);

        TextView tvReplyCount = helper.getView(R.id.tv_comment_reply_count);
        // The summary appears only when there is at least one reply. With 3 replies it reads
        // "共3条评论 >", and a null or empty reply list hides it with GONE so it takes no space.
        if (null != item.reply && item.reply.size() > 0) {
            tvReplyCount.setVisibility(View.VISIBLE);
            tvReplyCount.setText("共" + item.reply.size() + "条评论 >");
        } else {
            tvReplyCount.setVisibility(View.GONE);
        }

        TextView tvLikeCount = helper.getView(R.id.tv_comment_like_num);
        // Concatenating with "" turns the numeric fabulous count into text for setText.
        tvLikeCount.setText("" + item.fabulous);

        // An is_like of exactly 1 shows the filled like icon. Any other value shows the unliked
        // icon.
        if (item.is_like == 1) {
            tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_moment_detail_like_yes,0,0,0);
        } else {
            tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_moment_detail_like_no,0,0,0);
        }

        helper.addOnClickListener(R.id.iv_avatar)
                .addOnClickListener(R.id.iv_comment_comment);

        // A fresh listener is attached on every bind, replacing the one from the row's previous
        // item. The position is read at tap time through getAdapterPosition, so it follows later
        // moves. It can be RecyclerView.NO_POSITION (-1) if the row is being removed.
        tvLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onCommentLikeClick(item, helper.getAdapterPosition());
                }
            }
        });

    }

    public interface MomentCommentListener {
        void onCommentLikeClick(MomentCommentEntity.CommentBean data, int position);
    }
}
