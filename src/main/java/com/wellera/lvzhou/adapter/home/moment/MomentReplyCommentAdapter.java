/*
 * Shows the replies to a comment. Each row gets the replier's avatar and name, a content line and
 * a time. When the reply targets another user, the content line becomes "name 回复 repliedName :
 * content", with both names tinted color_9E9FA3 through ForegroundColorSpan.
 */
package com.wellera.lvzhou.adapter.home.moment;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.moment.MomentCommentEntity;

import java.util.List;

public class MomentReplyCommentAdapter extends BaseQuickAdapter<MomentCommentEntity.CommentBean, BaseViewHolder> {

    public MomentReplyCommentAdapter(@Nullable List<MomentCommentEntity.CommentBean> data) {
        super(R.layout.item_reply_comment, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MomentCommentEntity.CommentBean item) {
        SpannableString userSpan = null;
        MomentCommentEntity.CommentBean.UserInfoBean userInfoBean = item.UserInfo;

        // A user counts as present only when user_id is non-empty. userSpan is created only in
        // that case, which later controls whether the prefix is built.
        if (null != userInfoBean && !TextUtils.isEmpty(userInfoBean.user_id)) {
            ImageView ivCover = helper.getView(R.id.iv_avatar);
            GlideLoader.loadUrlImage(mContext, userInfoBean.avatar, ivCover);

            helper.setText(R.id.tv_name, userInfoBean.nickname);

            userSpan = new SpannableString(userInfoBean.nickname);
        } else {
            // The avatar and name are cleared so a recycled row does not show the previous
            // replier.
            helper.setImageDrawable(R.id.iv_avatar, null);
            helper.setText(R.id.tv_name, "");
        }

        // prefix "<user> 回复 <replied user> : " when this is a reply to another user
        MomentCommentEntity.CommentBean.UserInfoBean userInfoByRepliedBean = item.ReplyUserInfo;
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The prefix needs both a replier (userSpan set) and a replied user with a non-empty
        // user_id. If either is missing, only the content is shown.
        if (null != userInfoByRepliedBean && !TextUtils.isEmpty(userInfoByRepliedBean.user_id) && null != userSpan) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text appended after the
            // name, so " 回复 " and the content keep the default colour.
            userSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_9E9FA3)), 0, userSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(userSpan);
            ssb.append(" 回复 ");

            SpannableString repliedUserSpan = new SpannableString(userInfoByRepliedBean.nickname);
            repliedUserSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_9E9FA3)), 0, repliedUserSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(repliedUserSpan);

            ssb.append(" : ");
        }
        // The content is always appended. With a reply from A to B saying "hi", the result is "A
        // 回复 B : hi".
        ssb.append(item.content);
        helper.setText(R.id.tv_comment_content, ssb);
        helper.setText(R.id.tv_comment_date, item.moment_comment_freindtime);
    }
}
