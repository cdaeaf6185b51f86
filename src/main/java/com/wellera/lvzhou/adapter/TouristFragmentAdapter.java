/*
 * Binds join applications to rows showing the applicant's avatar and nickname, and picks the
 * controls from the status string. A pending application shows cancel and confirm buttons and
 * registers them as child clicks for the adapter's item-child listener. An approved or rejected
 * one hides both buttons and shows a status label instead.
 */
package com.wellera.lvzhou.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.ApplyModel;
import com.wellera.lvzhou.model.association.UserModel;

import java.util.List;

/**
 * Package:com.wellera.lvzhou.adapter
 * FileName:TouristFragmentAdapter
 * Description: 申请列表适配器
 */

public class TouristFragmentAdapter extends BaseQuickAdapter<ApplyModel, BaseViewHolder> {

    public TouristFragmentAdapter(List<ApplyModel> data) {
        super(R.layout.item_apply_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyModel item) {
        UserModel userModel = item.getUser();
        // The user is optional; without it the avatar and name are left as the recycled view had
        // them.
        if (userModel != null) {
            GlideLoader.loadUrlImage(mContext, userModel.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
            helper.setText(R.id.tv_name, userModel.getNickname());
        }

        switch (item.getStatus()) {
            case "0": //未审核
                // setGone(id, true) makes the view visible, so "0" shows both buttons and hides
                // the status label.
                helper.setGone(R.id.tv_cancel, true).setGone(R.id.tv_confirm, true).setGone(R.id.tv_status, false);
                // Child clicks are registered only in this branch, where the buttons are visible.
                helper.addOnClickListener(R.id.tv_cancel).addOnClickListener(R.id.tv_confirm);
                break;
            case "1": //通过
                helper.setGone(R.id.tv_cancel, false).setGone(R.id.tv_confirm, false).setGone(R.id.tv_status, true);
                helper.setText(R.id.tv_status, "已通过");
                break;
            case "2": //拒绝
                helper.setGone(R.id.tv_cancel, false).setGone(R.id.tv_confirm, false).setGone(R.id.tv_status, true);
                helper.setText(R.id.tv_status, "已拒绝");
                break;
        }
    }
}
