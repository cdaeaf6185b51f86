/*
 * Binds hot-sale ranking rows: a 1-based rank badge, a cover image, the current price, a
 * struck-through original price and a sales text. Prices, sales text and cover are chosen at
 * random from the arrays below on each bind. The first three positions get coloured badge
 * backgrounds. All other positions restore the badge's own background, which is kept in the view's
 * tag so that it survives recycling.
 */
package com.wellera.lvzhou.adapter.home;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.home.HotSaleModel;

import java.util.ArrayList;

public class HotSaleAdapter extends BaseQuickAdapter<HotSaleModel, BaseViewHolder> {
    public HotSaleAdapter(ArrayList<HotSaleModel> data) {
        super(R.layout.item_fragment_home_head_hot_sale, data);
    }

    /**
     * Each bind picks an entry with (int)(Math.random() * length), which gives an index from 0 to
     * length - 1.
     */
    private String[] arrPrice = {"￥154.00", "￥119.00", "￥101.00"};
    private String[] arrOriginalPrice = {"￥254.00", "￥259.00"};
    private String[] arrSale = {"爆卖305件", "爆卖305件", "爆卖99件"};
    private int[] arrCover = {R.drawable.occupied_reduced, R.drawable.shangpin};

    @Override
    protected void convert(BaseViewHolder helper, HotSaleModel item) {
        TextView tv_position = helper.getView(R.id.tv_position);
        int adapterPosition = helper.getAdapterPosition();
        // The tag keyed by R.id.tv_position holds the badge background this view had on its first
        // bind, before any colour was set on it.
        Object originalBg = tv_position.getTag(R.id.tv_position);
        if (originalBg == null) {
            // Wrapped in a one-element array so the null check above can tell a stored background
            // apart from no tag, even when the layout's background is itself null.
            originalBg = new Drawable[]{tv_position.getBackground()};
            tv_position.setTag(R.id.tv_position, originalBg);
        }
        // Ranks 0 to 2 get red, orange and yellow badges; other positions get back the
        // background the view had from its layout.
        switch (adapterPosition) {
            case 0:
                tv_position.setBackground(mContext.getResources().getDrawable(R.drawable.shape_circle_hot_sale_text_tag_red_bg));
                break;

            case 1:
                tv_position.setBackground(mContext.getResources().getDrawable(R.drawable.shape_circle_hot_sale_text_tag_orange_bg));
                break;

            case 2:
                tv_position.setBackground(mContext.getResources().getDrawable(R.drawable.shape_circle_hot_sale_text_tag_yellow_bg));
                break;

            default:
                tv_position.setBackground(((Drawable[]) originalBg)[0]);
                break;
        }
        TextView tv_original_price = helper.getView(R.id.tv_original_price);
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // The rank shown is position + 1, e.g. position 0 shows "1" on the red badge and position
        // 3 shows "4" on the restored background.
        helper.setText(R.id.tv_position, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tv_price, arrPrice[(int) (Math.random() * arrPrice.length)])//当前价
                .setText(R.id.tv_original_price, arrOriginalPrice[(int) (Math.random() * arrOriginalPrice.length)])//原价
                .setText(R.id.tv_sale, arrSale[(int) (Math.random() * arrSale.length)])//销售量
                .setImageResource(R.id.iv_cover, arrCover[(int) (Math.random() * arrCover.length)]);

    }
}
