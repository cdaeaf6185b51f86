/*
 * Binds each reply under a review: its text, plus the replier's avatar and nickname. When the
 * reply carries a non-blank p_user_id, the name line reads as the nickname, then " 回复 ", then that
 * p_user_id value.
 */
package com.wellera.lvzhou.adapter.home;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.model.home.comments.ChildModel;

import java.util.List;

public class GoodsCommentListChildAdapter extends BaseQuickAdapter<ChildModel, BaseViewHolder> {
    public GoodsCommentListChildAdapter(@Nullable List<ChildModel> data) {
        super(R.layout.item_comment_list_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildModel item) {
        helper.setText(R.id.tv_content,item.getContent());
        UserModel user = item.getUser();
        // Without a user, avatar and name are cleared; the content is always set.
        if(user != null){
                GlideLoader.loadUrlImage(mContext,user.getAvatar(),(ImageView)helper.getView(R.id.iv_avatar));

            // isTrimEmpty treats null, empty and whitespace-only values as absent, so a p_user_id
            // of "  " yields just the nickname.
            if(!StringUtils.isTrimEmpty(item.getP_user_id())){
                helper.setText(R.id.tv_name,user.getNickname()+" 回复 " +item.getP_user_id());
            }else{
                helper.setText(R.id.tv_name,user.getNickname());
            }
        }else{
            helper.setImageDrawable(R.id.iv_avatar, null);
            helper.setText(R.id.tv_name, "");
        }
    }
}
