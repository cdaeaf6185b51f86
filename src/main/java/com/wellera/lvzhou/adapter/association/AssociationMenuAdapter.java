/*
 * Shows category menu entries with one entry highlighted at a time. A SparseBooleanArray keyed by
 * adapter position marks the checked row, and convert dims every unmarked row.
 */
package com.wellera.lvzhou.adapter.association;

import android.util.SparseBooleanArray;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.CategoryTypeModel;

import java.util.List;

/**
 * @packname com.wellera.lvzhou.adapter.association
 */
public class AssociationMenuAdapter extends BaseQuickAdapter<CategoryTypeModel, BaseViewHolder> {

    /**
     * Created only when the constructor receives a non-null list; convert and setItemChecked read
     * it without a check.
     */
    private SparseBooleanArray mBooleanArray;
    /**
     * -1 means no row has been checked yet.
     */
    private int mLastCheckedPosition = -1;

    public AssociationMenuAdapter(List<CategoryTypeModel> data) {
        super(R.layout.item_association_menu, data);
        if (data != null) {
            mBooleanArray = new SparseBooleanArray(data.size());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryTypeModel item) {
        // Unset positions read false, so before any check every row shows at half alpha with
        // gray60 text, and the checked row shows at full alpha with gray10 text.
        if (!mBooleanArray.get(helper.getAdapterPosition())) {
            helper.getView(R.id.iv_cover).setAlpha(0.5f);
            helper.setTextColor(R.id.tv_shopping, mContext.getResources().getColor(R.color.gray60));
        } else {
            helper.getView(R.id.iv_cover).setAlpha(1.0f);
            helper.setTextColor(R.id.tv_shopping, mContext.getResources().getColor(R.color.gray10));
        }

        helper.setText(R.id.tv_shopping, item.getCategory_name());
        GlideLoader.loadUrlImage(mContext, item.getCategory_img(), (ImageView) helper.getView(R.id.iv_cover));

    }

    /**
     * Checks one position and clears the previous one, then redraws the whole list. The position
     * already checked stays checked.
     */
    public void setItemChecked(int position) {
        // For example, checking 2 and then 5 sets 5 true, sets 2 false and refreshes row 2, then
        // redraws all rows and remembers 5.
        mBooleanArray.put(position, true);
        if (mLastCheckedPosition > -1 && mLastCheckedPosition != position) {
            mBooleanArray.put(mLastCheckedPosition, false);
            notifyItemChanged(mLastCheckedPosition);
        }
        notifyDataSetChanged();
        mLastCheckedPosition = position;
    }

}
