/*
 * Binds followed users into contact cards that switch between two modes set by isChoice: a
 * follow-state button, or a pick box whose check mirrors the model's state flag. Screens switch
 * the mode with getUpdate and receive avatar, button and box taps through the adapter's item-child
 * click listener.
 */
package com.wellera.lvzhou.adapter.contacts;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.me.follow.FollowedModel;

import java.util.List;

/**
 * @packname com.wellera.lvzhou.adapter.contacts
 * 关注
 */
public class AttentionCardAdapter extends BaseQuickAdapter<FollowedModel, BaseViewHolder> {

    /** 1 shows the pick boxes instead of the follow button. */
    private int isChoice;
    private OnSelectChangedListener mOnSelectChangedListener;

    /**
     * Callback with a row's model and its new checked state.
     */
    public interface OnSelectChangedListener {
        void onSelectChanged(FollowedModel model, boolean isChecked);
    }

    public void setOnSelectChangedListener(OnSelectChangedListener listener) {
        mOnSelectChangedListener = listener;
    }

    public AttentionCardAdapter(List<FollowedModel> data, boolean isMailList, int isChoice) {
        // isMailList decides what a row tap opens; the list's screen handles that tap.
        this(data);
        this.isChoice = isChoice;
    }

    /**
     * This constructor leaves isChoice at 0, so the cards start in button mode.
     */
    public AttentionCardAdapter(List<FollowedModel> data) {
        super(R.layout.item_fans_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowedModel item) {
        GlideLoader.loadUrlImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));

        // Type "3" labels the button as a mutual follow, and any other type labels it as
        // following. The box's check is set from isState on every bind, so a reused row never
        // shows the previous item's check.
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_personalized, item.getPersonalized())
                .setText(R.id.tv_confirm, "3".equals(item.getType()) ? "互相关注" : "已关注")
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
