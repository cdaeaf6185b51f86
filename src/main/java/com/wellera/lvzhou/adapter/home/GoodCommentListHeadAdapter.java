/*
 * Shows a row of text tags in which one tag at a time is drawn as selected. A SparseBooleanArray
 * keyed by adapter position holds the selected flags. setItemChecked updates those flags and
 * refreshes the list, and convert reads them to choose the checked or unchecked background and
 * text colour.
 */
package com.wellera.lvzhou.adapter.home;

import android.util.SparseBooleanArray;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;

import java.util.List;

public class GoodCommentListHeadAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * Holds the selection flag for each adapter position. Positions never put read as false, which
     * means unchecked. The array is only created when the constructor receives a non-null list.
     */
    private SparseBooleanArray mBooleanArray;
    /**
     * Position of the last tag marked checked, or -1 before the first call.
     */
    private int mLastCheckedPosition = -1;


    public GoodCommentListHeadAdapter(@Nullable List<String> data) {
        super(R.layout.item_tag, data);
        if (data != null) {
            mBooleanArray = new SparseBooleanArray(data.size());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // 通过SparseBooleanArray这个集合来维护当前条目点击状态
        if (!mBooleanArray.get(helper.getAdapterPosition())) {// false就显示未选中状态
            helper.setBackgroundRes(R.id.tv_tag,R.drawable.item_tag_un_check_background);
            helper.setTextColor(R.id.tv_tag,mContext.getResources().getColor(R.color.gray10));
        } else {// true就显示选中状态
            helper.setBackgroundRes(R.id.tv_tag,R.drawable.item_tag_check_background);
            helper.setTextColor(R.id.tv_tag,mContext.getResources().getColor(R.color.white));
        }
        helper.setText(R.id.tv_tag,item);
    }

    /**
     * 选中某个条目，并刷新
     * @param checkedPosition
     */
    public void setItemChecked(int checkedPosition) {
        // 将选中位置的点击状态设置为true，表示点中了
        mBooleanArray.put(checkedPosition, true);
        // 有上一次选中的条目记录
        if (mLastCheckedPosition > -1 && mLastCheckedPosition != checkedPosition) {
            // 将上一次点击的条目状态改为false
            mBooleanArray.put(mLastCheckedPosition, false);
            // 同时对上次点击的条目刷新
            notifyItemChanged(mLastCheckedPosition);
        }

        // 刷新本次刷新的条目
        notifyDataSetChanged();
        // 再将本次选中条目记录保存
        mLastCheckedPosition = checkedPosition;
    }
}
