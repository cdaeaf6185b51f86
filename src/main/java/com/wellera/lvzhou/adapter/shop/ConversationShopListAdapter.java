/*
 * Binds shop goods into a list row showing title, price, sales count, cover image and a red-packet
 * tag.
 */
package com.wellera.lvzhou.adapter.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.goods.ShopModel;

import java.util.List;

public class ConversationShopListAdapter extends BaseQuickAdapter<ShopModel, BaseViewHolder> {

    public ConversationShopListAdapter(List<ShopModel> data) {
        super(R.layout.item_conversation_shop_pop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopModel item) {
        // A null or empty name shows as an empty string. The sales count reads like "已售12件" for 12
        // sales.
        helper.setText(R.id.tv_title, StringUtils.isEmpty(item.getName()) ? "" : item.getName())
                .setText(R.id.tv_price, item.getPrice())
                .setText(R.id.tv_stock_number, "已售" + item.getSalesVolumes() + "件");
        GlideLoader.loadUrlImage(mContext, item.getCover(), (ImageView) helper.getView(R.id.iv_cover));
        TextView tvRedPkgTag = helper.getView(R.id.tv_red_pkg_tag);
        // The tag is visible only when the item's type is 2; every other type removes it from
        // layout with GONE.
        tvRedPkgTag.setVisibility(item.getType() == 2 ? View.VISIBLE : View.GONE);
    }

}
