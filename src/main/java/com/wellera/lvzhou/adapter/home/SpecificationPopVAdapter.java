/*
 * Shows SKU size options as a single-choice list of names. mBooleanArray stores the selected flag
 * per adapter position, and mLastCheckedPosition remembers the last one chosen. setItemChecked
 * changes both and triggers a rebind, after which convert gives the selected row the click
 * background with white tv_size text and all other rows the not-click background with gray10 text.
 */
package com.wellera.lvzhou.adapter.home;

import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.home.goods.GoodsSkuVModel;

import java.util.List;

public class SpecificationPopVAdapter extends BaseQuickAdapter<GoodsSkuVModel, BaseViewHolder> {

  /**
   * -1 means no size has been chosen.
   */
  private int mLastCheckedPosition = -1;
  private SparseBooleanArray mBooleanArray;

  public SpecificationPopVAdapter(List<GoodsSkuVModel> mItems) {
    super(R.layout.item_spcification_pop_size, mItems);

    // 创建一个集合的长度一样的SparseBooleanArray对象
    if (mItems != null) {
      mBooleanArray = new SparseBooleanArray(mItems.size());
    }
  }

  @Override protected void convert(BaseViewHolder helper, GoodsSkuVModel item) {
    // 设置每一项的初始状态，默认均为false表示未选中
    if (!mBooleanArray.get(helper.getAdapterPosition())) {
      helper.setBackgroundRes(R.id.root, R.drawable.shape_round_text_not_click_bg);
      helper.setTextColor(R.id.tv_size, mContext.getResources().getColor(R.color.gray10));
    } else {
      helper.setBackgroundRes(R.id.root, R.drawable.shape_round_text_click_bg);
      helper.setTextColor(R.id.tv_size, mContext.getResources().getColor(R.color.white));
    }

    helper.setText(R.id.tv_size, item.getName());
  }

  /**
   * Selects pos and unselects the last one. Repeating the last pos keeps it selected, because the
   * clear skips the current pos.
   */
  public void setItemChecked(int pos) {
    // 选中位置为true
    mBooleanArray.put(pos, true);
    // 将之前的位置置为未选中
    if (mLastCheckedPosition > -1 && mLastCheckedPosition != pos) {
      mBooleanArray.put(mLastCheckedPosition, false);
      notifyItemChanged(mLastCheckedPosition);
    }
    // A full rebind also repaints pos itself. For example, choosing 0 and then 3 leaves {0:false,
    // 3:true}.
    notifyDataSetChanged();
    // 记录本次选中的位置
    mLastCheckedPosition = pos;
  }
}
