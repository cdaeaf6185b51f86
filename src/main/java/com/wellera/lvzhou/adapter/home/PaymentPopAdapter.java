/*
 * Lists payment options, each with a title and an image resource, and marks the chosen one with a
 * check icon. Flags are stored by adapter position in a SparseBooleanArray. setItemChecked moves
 * the single true flag and refreshes the list, and convert shows or hides iv_check from the flag.
 */
package com.wellera.lvzhou.adapter.home;

import android.util.SparseBooleanArray;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.home.PaymentModel;

import java.util.List;

public class PaymentPopAdapter extends BaseQuickAdapter<PaymentModel, BaseViewHolder> {
    private SparseBooleanArray mBooleanArray;
    /**
     * -1 means no option has been chosen yet.
     */
    private int mLastCheckedPosition = -1;



    public PaymentPopAdapter(@Nullable List<PaymentModel> data) {
        super(R.layout.item_payment_pop, data);
        if (data != null) {
            mBooleanArray = new SparseBooleanArray(data.size());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentModel item) {

        // 通过SparseBooleanArray这个集合来维护当前条目点击状态
        if (!mBooleanArray.get(helper.getAdapterPosition())) {// false就显示未选中状态
            // The check is hidden for any position without a true flag, which covers every option
            // before the first setItemChecked call.
            helper.setVisible(R.id.iv_check,false);

        } else {// true就显示选中状态
            helper.setVisible(R.id.iv_check,true);

        }

        // getImg is a drawable resource id here, since it is passed to setImageResource.
        helper.setText(R.id.tv_title,item.getTitle())
        .setImageResource(R.id.iv_cover,item.getImg());
    }

    /**
     * 选中某个条目，并刷新
     * @param checkedPosition
     */
    public void setItemChecked(int checkedPosition) {
        // 将选中位置的点击状态设置为true，表示点中了
        mBooleanArray.put(checkedPosition, true);
        // 有上一次选中的条目记录
        if (mLastCheckedPosition > -1 && mLastCheckedPosition != checkedPosition) {
            // 将上一次点击的条目状态改为false
            mBooleanArray.put(mLastCheckedPosition, false);
            // 同时对上次点击的条目刷新
            notifyItemChanged(mLastCheckedPosition);
        }

        // 刷新本次刷新的条目
        notifyDataSetChanged();
        // 再将本次选中条目记录保存
        mLastCheckedPosition = checkedPosition;

    }
}
