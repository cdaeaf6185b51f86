/*
 * Binds each UserModel to a grid cell of item_im_rightgridview. An item whose nickname is exactly
 * "0" is drawn as the add-member tile with the im_add_to image, and any other item shows its
 * avatar, loaded from its URL through GlideLoader.
 */
package com.wellera.lvzhou.dialog;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.UserModel;

import java.util.List;

public class IMRightGridViewAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    private int[] imgs = new int[]{R.mipmap.im_delete_to, R.mipmap.im_add_to};

    public IMRightGridViewAdapter(List<UserModel> data) {
        super(R.layout.item_im_rightgridview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {
        // Both branches set the visibility of both image views, so a recycled cell never keeps the
        // other branch's view showing.
        if (item.getNickname() != null && "0".equals(item.getNickname())) {
            helper.setVisible(R.id.iv_gridview_item, false);
            helper.setVisible(R.id.iv_avatar, true);
            // 添加成员
            helper.setBackgroundRes(R.id.iv_avatar, R.mipmap.im_add_to);
        } else {
            helper.setVisible(R.id.iv_avatar, false);
            helper.setVisible(R.id.iv_gridview_item, true);
            GlideLoader.loadUrlImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_gridview_item));
            helper.setVisible(R.id.iv_gridview_item_add, false);
        }
    }
}
