/*
 * Shows blog articles as a list of item_blog_article rows. Each row gets a cover image with 5dp
 * rounded corners, the title, the author and the creation date. The date comes from create_time
 * multiplied by 1000L and passed to CommonUtil.getFormatTime as milliseconds. The listener given
 * to the constructor is kept in mListener, and the nested interface declares its comment-like
 * callback.
 */
package com.wellera.lvzhou.adapter.home.moment;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.home.moment.MomentBlogEntity;
import com.wellera.lvzhou.model.home.moment.MomentCommentEntity;
import com.wellera.lvzhou.util.CommonUtil;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;

import java.util.List;

public class BlogListAdapter extends BaseQuickAdapter<MomentBlogEntity.BlogBean, BaseViewHolder> {
    private MomentCommentListener mListener;

    public BlogListAdapter(@Nullable List<MomentBlogEntity.BlogBean> data, MomentCommentListener listener) {
        super(R.layout.item_blog_article, data);
        mListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MomentBlogEntity.BlogBean item) {
        ImageView ivArticleImage = helper.getView(R.id.iv_article_image);
        TextView tvArticleName = helper.getView(R.id.tv_article_name);

        // SizeUtils.dp2px turns the 5dp corner radius into pixels for the current screen density
        // before GlideEngine loads image_url into the view.
        GlideEngine.loadCornerImage(ivArticleImage, item.image_url, null, SizeUtils.dp2px(5));
        helper.setText(R.id.tv_article_name, item.title);
        helper.setText(R.id.tv_article_author, item.author);
        // create_time is in seconds
        helper.setText(R.id.tv_article_date, CommonUtil.getFormatTime(item.create_time * 1000L));
    }

    /**
     * Callback contract: the implementer receives the liked comment and its adapter position.
     */
    public interface MomentCommentListener {
        void onCommentLikeClick(MomentCommentEntity.CommentBean data, int position);
    }
}
