package com.wellera.lvzhou.adapter.im;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.UserModel;

import java.util.List;

/**
 * Binds user rows and numbers them by list position.
 */
public class JoinedListAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {
    private int index = 0;

    public JoinedListAdapter(List<UserModel> data) {
        super(R.layout.item_joined, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserModel item) {
        //头像
        GlideLoader.loadUriImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));

        // The number comes from the row's position in the data, so the first row shows 1 and
        // rows bound again show the same number.
        index = helper.getLayoutPosition() - getHeaderLayoutCount() + 1;
        helper.setText(R.id.tv_number, index + "")
                .setText(R.id.tv_name, item.getPhone())
                .setText(R.id.tv_myCouponSumStr, item.getMyCouponSumStr());
    }
}
