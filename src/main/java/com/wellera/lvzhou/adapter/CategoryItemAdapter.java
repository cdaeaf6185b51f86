/*
 * Binds community entries to rows showing the description, collect count and state, the owner's
 * avatar and name, and a cover. The cover is sized to half the screen width and keeps its aspect
 * ratio. In selectable mode each row also shows a checkbox whose state lives in mCheckedItems, and
 * every toggle is reported through OnSelectChangedListener.
 */
package com.wellera.lvzhou.adapter;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.model.association.CoverModel;
import com.wellera.lvzhou.model.association.UserModel;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class CategoryItemAdapter extends BaseQuickAdapter<CommunityInfoModel, BaseViewHolder> {

    private OnSelectChangedListener mOnSelectChangedListener;
    private boolean isSelectable;
    private String  avatar;
    private String  mCover;
    /**
     * Compared by identity, so a row counts as checked only for the same CommunityInfoModel
     * object; an equal object from a reloaded list starts unchecked.
     */
    private final Set<CommunityInfoModel> mCheckedItems = Collections.newSetFromMap(new IdentityHashMap<>());

    public CategoryItemAdapter(List<CommunityInfoModel> data, boolean isSelectable) {
        super(R.layout.item_category, data);
        this.isSelectable = isSelectable;
    }


    @Override
    protected void convert(BaseViewHolder helper, CommunityInfoModel item) {
        // A blank or whitespace-only description shows as empty. isCollect 1 picks the filled
        // collect icon and any other value the outline one. Taps on the attention icon go to the
        // item-child click listener.
        helper.setText(R.id.tv_title, StringUtils.isTrimEmpty(item.getDesc()) ? "" : item.getDesc())
                .setText(R.id.tv_attention_num, item.getCollect() + "")
                .setImageResource(R.id.iv_attention, item.getIsCollect() == 1 ? R.mipmap.ic_collect : R.mipmap.ic_unchecked_collect)
                .setGone(R.id.iv_latching, false)
                .addOnClickListener(R.id.iv_attention);

        //可选择模式下显示勾选项
        LinearLayout item_selectable = helper.getView(R.id.selectable_contact_item);
        if (isSelectable) {
            item_selectable.setVisibility(View.VISIBLE);
            CheckBox cb_checkbox = helper.getView(R.id.cb_checkbox);
            // The box is set from the set on every bind because rows are reused for other items.
            cb_checkbox.setChecked(mCheckedItems.contains(item));
            item_selectable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the state before flipping it: an unchecked row becomes checked and is
                    // added, a checked one is removed, and the listener receives the new state.
                    boolean checked = cb_checkbox.isChecked();
                    cb_checkbox.setChecked(!checked);
                    if (checked) {
                        mCheckedItems.remove(item);
                    } else {
                        mCheckedItems.add(item);
                    }
                    mOnSelectChangedListener.onCategoryClick(item, !checked);
                }
            });
        }



        UserModel user = item.getUser();
//圈主头像，圈主姓名
        if (user != null) {
            avatar = user.getAvatar();
            helper.setText(R.id.tv_nickname, user.getNickname());
            GlideLoader.loadUrlImage(mContext, avatar, ((ImageView) helper.getView(R.id.iv_icon)));
        }

        // Rows without a cover clear the previous picture and stop here, skipping both the cover
        // sizing and the image load.
        CoverModel cover = item.getCover();
        ImageView ivCover  = helper.getView(R.id.iv_cover);
        if (cover == null) {
            ivCover.setImageDrawable(null);
            ivCover.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivCover.requestLayout();
            return;
        }

        int mWidth;
        int mHeight;

        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        //图片的宽和高
        mWidth = metrics.widthPixels / 2 - SizeUtils.dp2px(22.5f);
        mHeight = mWidth * cover.getH() / cover.getW();

        ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
        layoutParams.width = mWidth;
        layoutParams.height = mHeight;
        ivCover.setLayoutParams(layoutParams);

        // Keys that do not start with "https" are treated as relative and get a fixed resource
        // host prefixed; full https addresses load as they are.
        mCover = cover.getKey();
        if(!mCover.startsWith("https")){
            mCover = "https://resource.cdn.example/" + mCover;
        }

        GlideLoader.loadUrlImage(mContext, mCover, ivCover);

    }

    /**
     * Must be set before any selectable row is tapped, since the click handler calls it without a
     * null check.
     */
    public void setOnSelectChangedListener(OnSelectChangedListener selectListener) {
        this.mOnSelectChangedListener = selectListener;
    }

    public interface OnSelectChangedListener {
        void onCategoryClick(CommunityInfoModel category, boolean isChecked);
    }
}
