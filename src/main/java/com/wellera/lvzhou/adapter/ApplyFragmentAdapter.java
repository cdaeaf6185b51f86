/*
 * Binds join applications to rows: the applicant's avatar and nickname, then the controls chosen
 * by the application's status.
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

public class ApplyFragmentAdapter extends BaseQuickAdapter<ApplyModel, BaseViewHolder> {


    public ApplyFragmentAdapter(List<ApplyModel> data) {
        super(R.layout.item_apply, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ApplyModel item) {
        UserModel user = item.getUser();
        // With no user attached, the avatar and name views are left as they are.
        if (user != null) {
            GlideLoader.loadUrlImage(mContext, user.getAvatar(), ((ImageView) helper.getView(R.id.iv_avatar)));
            helper.setText(R.id.tv_name, user.getNickname());
        }
        String status = item.getStatus();
        // Here setGone's flag means visible. Status "0" shows the two buttons and hides the status
        // text; "1" and "2" hide the buttons and show a fixed label. Any other status changes
        // nothing, so the row keeps whatever it showed when last bound.
        switch (status) {
            case "0":
                // 待通过
                helper.setGone(R.id.tv_cancel, true).setGone(R.id.tv_confirm, true).setGone(R.id.tv_status, false);
                // Only pending rows register the two button clicks with the adapter's item-child
                // click listener.
                helper.addOnClickListener(R.id.tv_cancel).addOnClickListener(R.id.tv_confirm);

                break;
            case "1":
                //已通过
                helper.setGone(R.id.tv_cancel, false).setGone(R.id.tv_confirm, false).setGone(R.id.tv_status, true);
                helper.setText(R.id.tv_status, "已通过");

                break;

            case "2":
                //已拒绝
                helper.setGone(R.id.tv_cancel, false).setGone(R.id.tv_confirm, false).setGone(R.id.tv_status, true);
                helper.setText(R.id.tv_status, "已拒绝");

                break;

        }


    }
}
