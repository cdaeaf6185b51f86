/*
 * Binds one row per coin item: the face value, a labelled acquisition time, a status label whose
 * text and colors follow the status code, an override for items from source 4, a claim button
 * shown per prize_status, a flag icon and a conditional row click. When a callback was supplied,
 * it receives 1 on each bind.
 */
package com.wellera.lvzhou.adapter.me;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.Inter.SimpleCallback;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.entity.WelleRaBiEntity;
import com.wellera.lvzhou.util.Utils;

public class WelleRaBiAdapter extends BaseQuickAdapter<WelleRaBiEntity.ItemsBean, BaseViewHolder> {

    private SimpleCallback mCallback;

    public WelleRaBiAdapter(SimpleCallback callback) {
        super(R.layout.item_fanquanbi);
        mCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WelleRaBiEntity.ItemsBean welleRaBiEntity) {
        baseViewHolder.setText(R.id.tv_price, welleRaBiEntity.getNominal_value());
        // The time comes from Utils.formatDateShort applied to the dateline and is appended to a
        // fixed label prefix.
        baseViewHolder.setText(R.id.tv_time, "\u83b7\u53d6\u65f6\u95f4\uff1a" + Utils.formatDateShort(welleRaBiEntity.getDateline()));

//        -1已失效 0未使用 1已使用 2已领取奖金
        switch (welleRaBiEntity.getStatus()) {
            // Each case sets the label and all four colors, so a recycled row carries nothing
            // over. A status outside -1 to 2 matches no case and keeps the row's previous label
            // and colors. Only status 0 shows the price in #FF1E00.
            case -1:
                baseViewHolder.setText(R.id.tv_status, "\u5df2\u5931\u6548");
                baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#AFADAE"));
                baseViewHolder.setTextColor(R.id.tv_price_icon, Color.parseColor("#AFADAE"));
                baseViewHolder.setTextColor(R.id.tv_price, Color.parseColor("#AFADAE"));
                baseViewHolder.setTextColor(R.id.tv_time, Color.parseColor("#AFADAE"));
                break;
            case 0:
                baseViewHolder.setText(R.id.tv_status, "\u4f7f\u7528\u72b6\u6001\uff1a\u672a\u4f7f\u7528");
                baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#AFADAE"));
                baseViewHolder.setTextColor(R.id.tv_price_icon, Color.parseColor("#FF1E00"));
                baseViewHolder.setTextColor(R.id.tv_price, Color.parseColor("#FF1E00"));
                baseViewHolder.setTextColor(R.id.tv_time, Color.parseColor("#555353"));
                break;
            case 1:
                baseViewHolder.setText(R.id.tv_status, "\u5df2\u4f7f\u7528");
                baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#FF1E00"));
                baseViewHolder.setTextColor(R.id.tv_price_icon, Color.parseColor("#AFADAE"));
                baseViewHolder.setTextColor(R.id.tv_price, Color.parseColor("#AFADAE"));
                baseViewHolder.setTextColor(R.id.tv_time, Color.parseColor("#AFADAE"));
                break;
            case 2:
                baseViewHolder.setText(R.id.tv_status, "\u5df2\u9886\u53d6\u5956\u91d1");
                baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#FF1E00"));
                baseViewHolder.setTextColor(R.id.tv_price_icon, Color.parseColor("#AFADAE"));
                baseViewHolder.setTextColor(R.id.tv_price, Color.parseColor("#AFADAE"));
                baseViewHolder.setTextColor(R.id.tv_time, Color.parseColor("#AFADAE"));

                break;
        }

//source为4时需要动态显示文本: 使用状态：仅用于平台部分功能抵扣
        if (welleRaBiEntity.getSource() == 4) {
            // This check runs after the status switch, so for source 4 its label and #333333 color
            // replace what the status case set. The price and time colors from that case stay.
            baseViewHolder.setText(R.id.tv_status, "\u4f7f\u7528\u72b6\u6001\uff1a\u4ec5\u7528\u4e8e\u5e73\u53f0\u90e8\u5206\u529f\u80fd\u62b5\u6263");
            baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#333333"));
        }

//        prize_status: 0.不显示按钮 1.显示按钮

        switch (welleRaBiEntity.getPrize_status()) {
            // setGone with true shows tv_get and with false makes it GONE, so prize_status 1 shows
            // the button and 0 hides it. Other values keep its last visibility.
            case 0:
                baseViewHolder.setGone(R.id.tv_get, false);
                break;
            case 1:
                baseViewHolder.setGone(R.id.tv_get, true);
                break;
        }

        if (welleRaBiEntity.isStatus()) {
            // setVisible hides with INVISIBLE rather than GONE, so the flag keeps its layout
            // space.
            baseViewHolder.setVisible(R.id.iv_flag, true);
        } else {
            baseViewHolder.setVisible(R.id.iv_flag, false);

        }
        // When the item is not clickable, the row's listener is cleared so a recycled view stops
        // responding.
        if (welleRaBiEntity.isClick()) {
            baseViewHolder.addOnClickListener(R.id.ll_item);
        } else {
            baseViewHolder.getView(R.id.ll_item).setOnClickListener(null);
        }
        // tv_get is registered for child clicks on every bind, even when prize_status hid it.
        baseViewHolder.addOnClickListener(R.id.tv_get);
        if (mCallback != null) {
            mCallback.callback(1);
        }
    }
}
