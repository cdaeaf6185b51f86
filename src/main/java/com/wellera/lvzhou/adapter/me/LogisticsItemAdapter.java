/*
 * Shows logistics options as a single-choice list of strings, with the text and background set on
 * the root view itself. mBooleanArray holds the selected flag per adapter position, and
 * mLastCheckedPosition holds the last choice. setItemChecked marks the new position, clears the
 * old one, and rebinds. convert then applies the check background and white text to the selected
 * row and the default background and gray10 text to the rest.
 */
package com.wellera.lvzhou.adapter.me;

import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;

import java.util.List;

public class LogisticsItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  /**
   * Stays at -1 until the first setItemChecked call.
   */
  private int mLastCheckedPosition = -1;
  private SparseBooleanArray mBooleanArray;

  public LogisticsItemAdapter(List<String> mItems) {
    super(R.layout.item_logistics_check_item, mItems);

    // 创建一个集合的长度一样的SparseBooleanArray对象
    if (mItems != null) {
      mBooleanArray = new SparseBooleanArray(mItems.size());
    }
  }

  @Override protected void convert(BaseViewHolder helper, String item) {
    // 设置每一项的初始状态，默认均为false表示未选中
    if (!mBooleanArray.get(helper.getAdapterPosition())) {
      helper.setBackgroundRes(R.id.root, R.drawable.shape_logistics_item_default);
      helper.setTextColor(R.id.root, mContext.getResources().getColor(R.color.gray10));
    } else {
      helper.setBackgroundRes(R.id.root, R.drawable.shape_logistics_item_check);
      helper.setTextColor(R.id.root, mContext.getResources().getColor(R.color.white));
    }
    helper.setText(R.id.root, item);
  }

  /**
   * Repeating the last pos keeps it selected, because the clear skips the current pos.
   */
  public void setItemChecked(int pos) {
    // 选中位置为true
    mBooleanArray.put(pos, true);
    // 将之前的位置置为未选中
    if (mLastCheckedPosition > -1 && mLastCheckedPosition != pos) {
      mBooleanArray.put(mLastCheckedPosition, false);
      notifyItemChanged(mLastCheckedPosition);
    }
    // Rebinding every row repaints both the old and the new position. For example, choosing 1 and
    // then 4 leaves {1:false, 4:true}.
    notifyDataSetChanged();
    // 记录本次选中的位置
    mLastCheckedPosition = pos;
  }
}
