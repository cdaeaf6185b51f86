package com.wellera.lvzhou.adapter.im;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.UserModel;

import java.util.List;

/**
 * Binds user rows and numbers them by order of binding, not by list position.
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

        // The counter goes up on every bind, so the first bound row shows 1. It is never reset, so
        // rows bound again show higher numbers.
        helper.setText(R.id.tv_number, ++index + "")
                .setText(R.id.tv_name, item.getPhone())
                .setText(R.id.tv_myCouponSumStr, item.getMyCouponSumStr());
    }
}
