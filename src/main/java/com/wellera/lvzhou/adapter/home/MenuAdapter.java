/*
 * Category menu in which one entry at a time is shown as selected. The selected entry has a
 * visible indicator line, a white background and a blue name; the rest have a hidden line, a
 * whiteSmoke background and a gray name. Selection flags live in a SparseBooleanArray keyed by
 * adapter position. setItemChecked sets the new flag, clears the previous one and refreshes the
 * list, and convert reads the flag when it draws a row.
 */
package com.wellera.lvzhou.adapter.home;

import android.util.SparseBooleanArray;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.home.GoodsCategoryModel;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<GoodsCategoryModel, BaseViewHolder> {
    /**
     * Positions never put read as false. The array is created only for a non-null list.
     */
    private SparseBooleanArray mBooleanArray;
    /**
     * Last position passed to setItemChecked, or -1 until the first call.
     */
    private int mLastCheckedPosition = -1;



    public MenuAdapter(@Nullable List<GoodsCategoryModel> data) {
        super(R.layout.item_menu, data);
        if (data != null) {
            mBooleanArray = new SparseBooleanArray(data.size());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategoryModel item) {

        // 通过SparseBooleanArray这个集合来维护当前条目点击状态
        if (!mBooleanArray.get(helper.getAdapterPosition())) {// false就显示未选中状态
            // Both branches set all three properties, so a recycled row never keeps another row's
            // selected look.
            helper.setVisible(R.id.view_line,false);
            helper.setBackgroundRes(R.id.root,R.color.whiteSmoke);
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.gray60));
        } else {// true就显示选中状态
            helper.setVisible(R.id.view_line,true);
            helper.setBackgroundRes(R.id.root,R.color.white);
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.color_blue));
        }

        // For example, after setItemChecked(2) and then setItemChecked(5), position 2 returns to
        // the unselected look and position 5 shows as selected.
        final TextView name = helper.getView(R.id.tv_name);
        name.setText(item.getCat_name());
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
