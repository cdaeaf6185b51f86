/*
 * Binds blog comments to rows: the comment text on every row, plus the author's nickname and
 * avatar when the comment carries user info.
 */
package com.wellera.lvzhou.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.moment.BlogCommentModel;

import java.util.List;

public class BlogCommentAdapter extends BaseQuickAdapter<BlogCommentModel, BaseViewHolder> {


    public BlogCommentAdapter(List<BlogCommentModel> data) {
        super(R.layout.item_blog_comment, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BlogCommentModel item) {

        helper.setText(R.id.tv_content, item.getContent());

        BlogCommentModel.UserInfoBean user = item.getUserInfo();
        // Without user info only the text is updated, and the name and avatar views keep their
        // current content.
        if(user != null) {
            helper.setText(R.id.tv_nickname, user.getNickname());
            GlideLoader.loadUrlImage(mContext, user.getAvatar(), ((ImageView) helper.getView(R.id.iv_avatar)));
        }

    }
}
