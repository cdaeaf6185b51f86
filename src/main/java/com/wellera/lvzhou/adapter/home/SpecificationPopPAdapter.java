/*
 * Shows SKU property options, each with a name and an image, as a single-choice list. The selected
 * state lives in mBooleanArray, keyed by adapter position, together with the last selected
 * position. setItemChecked updates both and then rebinds. convert paints the selected row with the
 * click background and white title, and every other row with the not-click background and a gray10
 * title.
 */
package com.wellera.lvzhou.adapter.home;

import android.util.SparseBooleanArray;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.goods.GoodsSkuPModel;

import java.util.List;

public class SpecificationPopPAdapter extends BaseQuickAdapter<GoodsSkuPModel, BaseViewHolder> {

  /**
   * -1 means nothing has been selected yet.
   */
  private int mLastCheckedPosition = -1;
  private SparseBooleanArray mBooleanArray;

  public SpecificationPopPAdapter(List<GoodsSkuPModel> mItems) {
    super(R.layout.item_spcification_pop_color, mItems);

    // 创建一个集合的长度一样的SparseBooleanArray对象
    if (mItems != null) {
      mBooleanArray = new SparseBooleanArray(mItems.size());
    }
  }

  @Override protected void convert(BaseViewHolder helper, GoodsSkuPModel item) {
    // 设置每一项的初始状态，默认均为false表示未选中
    if (!mBooleanArray.get(helper.getAdapterPosition())) {
      helper.setBackgroundRes(R.id.root, R.drawable.shape_round_text_not_click_bg);
      helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.gray10));
    } else {
      helper.setBackgroundRes(R.id.root, R.drawable.shape_round_text_click_bg);
      helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.white));
    }

    helper.setText(R.id.tv_title, item.getName());

    GlideLoader.loadUrlImage(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_avatar));
  }

  /**
   * Marks pos selected and clears the previous one. Passing the same pos as last time keeps it
   * selected, because the clear skips the current pos.
   */
  public void setItemChecked(int pos) {
    // 选中位置为true
    mBooleanArray.put(pos, true);
    // 将之前的位置置为未选中
    if (mLastCheckedPosition > -1 && mLastCheckedPosition != pos) {
      mBooleanArray.put(mLastCheckedPosition, false);
      notifyItemChanged(mLastCheckedPosition);
    }
    // This rebinds every row, so the newly selected pos is repainted too. For example, selecting 2
    // and then 5 leaves {2:false, 5:true} with the last position at 5.
    notifyDataSetChanged();
    // 记录本次选中的位置
    mLastCheckedPosition = pos;
  }
}
