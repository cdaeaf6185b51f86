package com.wellera.lvzhou.adapter.contacts;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.me.fans.FansModel;

import java.util.List;

/**
 * @packname com.wellera.lvzhou.adapter.contacts
 * 粉丝
 */
public class FansCardAdapter extends BaseQuickAdapter<FansModel, BaseViewHolder> {

    /** 1 shows the pick boxes instead of the follow button. */
    private int isChoice;

    public FansCardAdapter(List<FansModel> data, boolean isMailList, int isChoice) {
        // isMailList decides what a row tap opens; the list's screen handles that tap.
        this(data);
        this.isChoice = isChoice;
    }

    public FansCardAdapter(List<FansModel> data) {
        // This uses the same layout as AttentionCardAdapter. The view ids set below must stay in
        // item_fans_card for both lists to bind.
        super(R.layout.item_fans_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansModel item) {
        GlideLoader.loadUrlImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));

        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_personalized, item.getPersonalized())
                .setText(R.id.tv_confirm, "3".equals(item.getType()) ? "互相关注" : "1".equals(item.getType()) ? "已关注" : "回关")
                .setGone(R.id.tv_confirm, isChoice != 1)
                .setGone(R.id.selectable_contact_item, isChoice == 1)
                .addOnClickListener(R.id.selectable_contact_item)
                .addOnClickListener(R.id.tv_confirm)
                .addOnClickListener(R.id.iv_avatar);
        ((CheckBox) helper.getView(R.id.selectable_contact_item)).setChecked(item.isState());
    }

    /** Turns the pick boxes on (1) or off and redraws the rows. */
    public void getUpdate(int isChoice) {
        this.isChoice = isChoice;
        notifyDataSetChanged();
    }

}
