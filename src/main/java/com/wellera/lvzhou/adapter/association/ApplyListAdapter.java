/*
 * Binds each join application to a row of the apply list: the applicant's avatar and nickname,
 * then the controls chosen by the application's status string. Status "0" shows the cancel and
 * confirm buttons and hides the status label, while "1" and "2" hide both buttons and show the
 * label as approved or rejected.
 */
package com.wellera.lvzhou.adapter.association;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.ApplyModel;
import com.wellera.lvzhou.model.association.UserModel;

import java.util.List;

/**
 * @packname com.wellera.lvzhou.adapter.association
 * 申请列表适配器
 */
public class ApplyListAdapter extends BaseQuickAdapter<ApplyModel, BaseViewHolder> {

    public ApplyListAdapter(List<ApplyModel> data) {
        super(R.layout.item_apply_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyModel item) {
        UserModel user = item.getUser();
        // With no user, the avatar and name views keep whatever the row last showed.
        if (user != null) {
            GlideLoader.loadUrlImage(mContext, user.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
            helper.setText(R.id.tv_name, user.getNickname());
        }

        // A null status throws NullPointerException here, and values other than "0", "1" or "2"
        // leave all three views unchanged.
        switch (item.getStatus()) {
            case "0":
                helper.setGone(R.id.tv_cancel, true)
                        .setGone(R.id.tv_confirm, true)
                        .setGone(R.id.tv_status, false);

                // Taps on the two buttons reach the adapter's item-child click listener, and only
                // pending rows register them.
                helper.addOnClickListener(R.id.tv_cancel)
                        .addOnClickListener(R.id.tv_confirm);

                break;
            case "1":
                helper.setGone(R.id.tv_cancel, false)
                        .setGone(R.id.tv_confirm, false)
                        .setGone(R.id.tv_status, true);

                helper.setText(R.id.tv_status, "已通过");

                break;
            case "2":
                helper.setGone(R.id.tv_cancel, false)
                        .setGone(R.id.tv_confirm, false)
                        .setGone(R.id.tv_status, true);

                helper.setText(R.id.tv_status, "已拒绝");

                break;
        }
    }

}
