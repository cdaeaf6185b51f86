/*
 * Renders blacklisted users as rows. Each row shows an avatar, a nickname and a check box whose
 * icon mirrors the model's checked flag.
 */
package com.wellera.lvzhou.adapter.me;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.me.BlackModel;

import java.util.List;

/**
 * 黑名单: avatar, nickname and a check box; a tap on the box reaches the screen as a child click.
 */
public class BlackListAdapter extends BaseQuickAdapter<BlackModel, BaseViewHolder> {

    public BlackListAdapter(List<BlackModel> data) {
        super(R.layout.item_black_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackModel item) {
        // The icon is chosen from isChecked alone, and nothing here changes that flag. The click
        // handler must update the model and notify the adapter before the box will redraw.
        helper.setText(R.id.tv_name, item.getNickname())
                .setImageResource(R.id.iv_check, item.isChecked() ? R.mipmap.check_box_selected : R.mipmap.check_box_unselected)
                .addOnClickListener(R.id.iv_check);
        GlideLoader.loadUrlImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
    }
}
