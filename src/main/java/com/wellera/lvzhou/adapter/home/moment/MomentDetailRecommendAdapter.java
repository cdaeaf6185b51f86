/*
 * Shows a horizontal strip of recommended community covers. Each row loads the cover URL of a
 * CommunityInfoModel into one ImageView. The first row gets a wider left margin so the strip
 * starts with a larger gap.
 */
package com.wellera.lvzhou.adapter.home.moment;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.model.association.CoverModel;

import java.util.List;

public class MomentDetailRecommendAdapter extends BaseQuickAdapter<CommunityInfoModel, BaseViewHolder> {

    private String avatar;

    public MomentDetailRecommendAdapter(@Nullable List<CommunityInfoModel> data) {
        super(R.layout.item_moment_detail_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityInfoModel item) {
        // Items without a cover are skipped entirely: the margin is not set and no image is
        // loaded.
        CoverModel cover = item.getCover();
        if (cover == null) {
            return;
        }

        ImageView ivCover = helper.getView(R.id.iv_recommend_cover);
        // first item gets a wider left margin
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivCover.getLayoutParams();
        // Position 0 gets 10dp and every other row 5dp. Both branches assign the margin because a
        // recycled view may carry the other value.
        if (helper.getAdapterPosition() == 0) {
            layoutParams.leftMargin = SizeUtils.dp2px(10);
        } else {
            layoutParams.leftMargin = SizeUtils.dp2px(5);
        }
        ivCover.setLayoutParams(layoutParams);

        GlideLoader.loadUrlImage(mContext, cover.getUrl(), ivCover);
    }
}
