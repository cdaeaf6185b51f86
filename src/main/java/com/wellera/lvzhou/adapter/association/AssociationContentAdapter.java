/*
 * Binds category posts into the cards of a two-column grid. Each card shows the description as its
 * title, the collect count with a collected or uncollected icon, the author's nickname and avatar,
 * and a cover whose view is resized to the cover's aspect ratio. Taps on the collect icon reach
 * the adapter's item-child click listener.
 */
package com.wellera.lvzhou.adapter.association;

import android.util.DisplayMetrics;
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

/**
 * @packname com.wellera.lvzhou.adapter.association
 */
public class AssociationContentAdapter extends BaseQuickAdapter<CategoryModel, BaseViewHolder> {

    public AssociationContentAdapter(List<CategoryModel> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryModel item) {
        /*两列瀑布流*/
        helper.setText(R.id.tv_title, StringUtils.isTrimEmpty(item.getDesc()) ? "" : item.getDesc())
                .setText(R.id.tv_attention_num, item.getCollect())
                .setImageResource(R.id.iv_attention, item.getIsCollect() == 1 ? R.mipmap.ic_collect : R.mipmap.ic_un_collect)
                .setGone(R.id.iv_latching, false)
                .addOnClickListener(R.id.iv_attention);

        UserModel user = item.getUser();
        if (user != null) {
            helper.setText(R.id.tv_nickname, user.getNickname());
            GlideLoader.loadUrlImage(mContext, user.getAvatar(), (ImageView) helper.getView(R.id.iv_icon));
        }

        CoverModel cover = item.getCover();
        if (cover == null) return;

        ImageView imageView = helper.getView(R.id.iv_cover);
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // Column width is half the screen less 22.5dp, so a 1080px screen at density 3 gives 540 -
        // 68 = 472px. The height scales the cover's h by width over w in integer math, so 600 *
        // 472 / 800 = 354px. A w of 0 throws ArithmeticException.
        int width = metrics.widthPixels / 2 - SizeUtils.dp2px(22.5f);
        int height = cover.getH() * width / cover.getW();

        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        imageView.setLayoutParams(lp);
        GlideLoader.loadUrlImage(mContext, cover.getKey(), imageView);
    }
}
