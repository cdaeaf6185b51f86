/*
 * Binds reply comments under a comment: the content text, the author's avatar, and a name line
 * made from the author's nickname plus, when present, the nickname of the user being replied to.
 */
package com.wellera.lvzhou.adapter.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.model.home.comments.SubsetModel;

import java.util.List;

public class CommentDetailsChildAdapter extends BaseQuickAdapter<SubsetModel, BaseViewHolder> {

    public CommentDetailsChildAdapter(List<SubsetModel> data) {
        super(R.layout.item_comment_list_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubsetModel item) {

        helper.setText(R.id.tv_content, item.getContent());

        UserModel user = item.getUser();
        UserModel pUser = item.getP_user();

        // With no author, the avatar and name are cleared so a recycled row does not keep the
        // previous reply's values; the content is set in every case.
        if (user != null) {

            GlideLoader.loadUrlImage(mContext, user.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));

            if (pUser != null) {

                helper.setText(R.id.tv_name, user.getNickname() + " 回复 " + pUser.getNickname());

            } else {

                helper.setText(R.id.tv_name, user.getNickname() + " 回复");
            }
        } else {

            helper.setImageDrawable(R.id.iv_avatar, null);
            helper.setText(R.id.tv_name, "");
        }
    }
}
