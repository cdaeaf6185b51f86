/*
 * Binds each row of a selectable user list: a checkbox image chosen from the user's audio/video
 * flag, the avatar loaded through GlideLoader, and the nickname. Selection state lives in the
 * UserModel, so changing a row means updating its model and binding it again.
 */
package com.wellera.lvzhou.adapter.im;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.UserModel;

import java.util.List;

public class SelectJoinedListAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {
    private int index = 0;

    public SelectJoinedListAdapter(List<UserModel> data) {
        super(R.layout.item_join_select, data);
    }

    /**
     * Both branches set the checkbox image because row views are recycled. Setting only the
     * selected case would leave a checked box on an unselected user.
     */
    @Override
    protected void convert(BaseViewHolder helper, final UserModel item) {
        //是否被选中
        if (item.getIsAudioVideo()){
            helper.setImageResource(R.id.tv_is_select_img,R.mipmap.check_box_selected);
        }else {
            helper.setImageResource(R.id.tv_is_select_img,R.mipmap.check_box_unselected);
        }
        //头像
        GlideLoader.loadUriImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));

        helper.setText(R.id.tv_name, item.getNickname());
    }
}
