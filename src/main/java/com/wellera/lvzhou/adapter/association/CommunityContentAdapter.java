/*
 * Binds circle content entries to cards showing the description, collect count and icon, and the
 * author. The cover is sized to half the screen width while keeping its aspect ratio. Collect and
 * shopping taps are reported as child clicks, and a cover key that is not already an https address
 * is appended to a fixed resource host.
 */
package com.wellera.lvzhou.adapter.association;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.model.association.CoverModel;
import com.wellera.lvzhou.model.association.UserModel;

import java.util.List;

/**
 * Package:com.wellera.lvzhou.adapter.association
 * FileName:CommunityContentAdapter
 * Description: 圈子-内容
 */

public class CommunityContentAdapter extends BaseQuickAdapter<CommunityInfoModel, BaseViewHolder> {

    public CommunityContentAdapter(List<CommunityInfoModel> data) {
        super(R.layout.item_community, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityInfoModel item) {
        // An all-whitespace description shows as an empty title; the collect icon follows
        // isCollect == 1, and the latching icon is hidden on every row.
        helper.setText(R.id.tv_title, StringUtils.isTrimEmpty(item.getDesc()) ? "" : item.getDesc())
                .setText(R.id.tv_attention_num, item.getCollect() + "")
                .setImageResource(R.id.iv_attention, item.getIsCollect() == 1 ? R.mipmap.ic_collect : R.mipmap.ic_unchecked_collect)
                .setGone(R.id.iv_latching, false)
                .addOnClickListener(R.id.iv_attention)
                .addOnClickListener(R.id.tv_shopping);

        UserModel user = item.getUser();
        if (user != null) {
            helper.setText(R.id.tv_nickname, user.getNickname());
            GlideLoader.loadUrlImage(mContext, user.getAvatar(), (ImageView) helper.getView(R.id.iv_icon));
        }

        CoverModel cover = item.getCover();
        // Without a cover the method returns here, so the cover view keeps the size and image from
        // any earlier bind.
        if (cover == null) return;
        ImageView ivCover = helper.getView(R.id.iv_cover);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int mWidth = screenWidth / 2;
        // Multiplying before dividing keeps integer precision: a 1080 px screen gives a width of
        // 540, and an 800 by 1200 cover gives 1200 * 540 / 800 = 810.
        int mHeight = cover.getH() * mWidth / cover.getW();
        ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
        layoutParams.width = mWidth;   //* 只能设置像素，dp都被转成int类型了
        layoutParams.height = mHeight;
        ivCover.setLayoutParams(layoutParams);
        String coverUrl = cover.getKey();
        // Only keys that begin with https are used as they are; every other key is appended to the
        // resource host.
        if (!coverUrl.startsWith("https")) {
            coverUrl = "https://resource.app.example/" + coverUrl;
        }
        GlideLoader.loadUrlImage(mContext, coverUrl, ivCover);
    }
}
