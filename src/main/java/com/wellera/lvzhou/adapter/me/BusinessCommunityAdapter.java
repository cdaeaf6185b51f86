/*
 * Binds category cards for a two-column layout. Each card shows the description as its title (left
 * empty when it is blank after trimming), the collect count, and a collect icon chosen by whether
 * isCollect equals 1. It also shows the user's nickname and avatar, and an optional cover sized to
 * half the screen width. Taps on ll_commodity are registered as child clicks.
 */
package com.wellera.lvzhou.adapter.me;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.model.association.CoverModel;
import com.wellera.lvzhou.model.association.UserModel;

import java.util.List;

public class BusinessCommunityAdapter
    extends BaseQuickAdapter<CategoryModel, BaseViewHolder> {

  public BusinessCommunityAdapter(List<CategoryModel> data) {
    super(R.layout.item_business_community, data);
  }

  @Override protected void convert(BaseViewHolder helper, CategoryModel item) {
    helper.setText(R.id.tv_title, StringUtils.isTrimEmpty(item.getDesc()) ? "" : item.getDesc())
        .setText(R.id.tv_attention_num, item.getCollect()).setImageResource(R.id.iv_attention,
        item.getIsCollect() == 1 ? R.mipmap.ic_collect : R.mipmap.ic_un_collect)
        .setGone(R.id.iv_latching, false)
        .addOnClickListener(R.id.ll_commodity);
    UserModel userModel = item.getUser();
    // The nickname and avatar are set only when a user is present.
    if (userModel != null) {
      helper.setText(R.id.tv_nickname, userModel.getNickname());
      GlideLoader.loadUrlImage(mContext, userModel.getAvatar(),
          (ImageView) helper.getView(R.id.iv_icon));
    }

    CoverModel coverModel = item.getCover();
    // Without a cover, the cover view is hidden and no image is loaded.
    helper.setGone(R.id.iv_cover, coverModel != null);
    if (coverModel == null) return;
    ImageView iv = helper.getView(R.id.iv_cover);
    // For example, on a 1080 px screen at density 3, dp2px(22.5) is 68, so the width is 540 - 68 =
    // 472.
    int width = mContext.getResources().getDisplayMetrics().widthPixels / 2 - SizeUtils.dp2px(22.5F);
    // This keeps the cover's aspect ratio: a 800×600 cover gives 600 * 472 / 800 = 354.
    // Multiplying before dividing keeps integer precision, and a width of 0 throws
    // ArithmeticException.
    int height = (coverModel.getH() * width) / coverModel.getW();
    ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
    layoutParams.width = width;
    layoutParams.height = height;

    // Reassigning the params makes the view lay itself out at the computed size.
    iv.setLayoutParams(layoutParams);
    GlideLoader.loadUrlImage(mContext, coverModel.getKey(), iv);
  }
}
