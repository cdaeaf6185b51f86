/*
 * Feeds a list view with one row per bank card, drawing each row as a horizontal gradient from the
 * card's colour to the app background colour, with bank name, card type, bracketed card number and
 * a watermark. The activity supplies both the inflater context and the colour resources. The card
 * list is held by reference, not copied, so changes the caller makes show once the list view is
 * told the data changed. getView fetches each card through the bounds-checked getItem.
 */
package com.velvilor.wallet.bankmanager.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellera.lvzhou.R;
import com.velvilor.wallet.bankmanager.bean.BankCard;
import com.velvilor.wallet.base.BaseActivity;

import java.util.ArrayList;

public class BankCardAdapter extends BaseAdapter {
    private BaseActivity mActivity;
    private ArrayList<BankCard> mDatas;

    public BankCardAdapter(BaseActivity activity, ArrayList<BankCard> list) {
        mActivity = activity;
        // A null list is replaced by an empty one, so getCount returns 0 and later calls never
        // meet a null list.
        if (list == null) {
            mDatas = new ArrayList<BankCard>();
        } else {
            mDatas = list;
        }
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public BankCard getItem(int position) {
        // Positions outside 0 to count-1, such as -1 or count itself, yield null instead of
        // throwing, and getView then returns the row unfilled.
        if (position >= 0 && position < getCount())
            return mDatas.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // With no row to reuse, a new row is inflated and its holder is stored as the tag. A
        // reused row hands back its holder, which skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.wifipay_bank_manage_listitem, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        BankCard bankItem = getItem(position);
        if (bankItem == null)
            return convertView;

        // The default colour is written into the card object itself, so it stays set for later
        // calls and for any other holder of the same card.
        if (TextUtils.isEmpty(bankItem.bgColor)) {
            bankItem.bgColor = "#579aff";
        }
        // Any exception here falls back to a solid blue background instead of the gradient, for
        // example a colour string that parseColor rejects.
        try {
            // 卡片颜色与默认背景色之间的渐变
            int[] tempColor = new int[2];
            tempColor[0] = Color.parseColor(bankItem.bgColor);
            tempColor[1] = Color.parseColor(mActivity.getResources().getString(R.color.wifipay_color_bg));
            // With RIGHT_LEFT the first colour, the card's own, sits at the right edge and fades
            // into the background colour at the left.
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, tempColor);
            viewHolder.mItemBg.setBackgroundDrawable(drawable);
            viewHolder.mItemBg.invalidate();
        } catch (Exception e) {
            viewHolder.mItemBg.setBackgroundColor(mActivity.getResources().getColor(R.color.wifipay_blue));
        }

        String bankName = "";
        if (!TextUtils.isEmpty(bankItem.bankName)) {
            bankName = bankItem.bankName;
        }
        viewHolder.mBankName.setText(bankName);


        viewHolder.mBankType.setText(bankItem.typeName);
        String cardNo = "";
        // A number such as 6222 shows as （6222） in full-width brackets. An empty or null number
        // shows nothing, not empty brackets.
        if (!TextUtils.isEmpty(bankItem.cardNo)) {
            cardNo = "（" + bankItem.cardNo + "）";
        }
        viewHolder.mBankNumber.setText(cardNo);
        viewHolder.mBankWatermark.setBackgroundResource(R.drawable.wifipay_bank_manager_watemark);
        return convertView;
    }

    static class ViewHolder {
        RelativeLayout mItemBg;
        ImageView mBankLogo;
        TextView mBankName;
        TextView mBankType;
        TextView mBankNumber;
        ImageView mBankWatermark;

        ViewHolder(View view) {
            mItemBg = (RelativeLayout) view.findViewById(R.id.wifipay_bank_manager_itembg);
            mBankLogo = (ImageView) view.findViewById(R.id.wifipay_manager_bank_logo);
            mBankName = (TextView) view.findViewById(R.id.wifipay_manager_bank_name);
            mBankType = (TextView) view.findViewById(R.id.wifipay_manager_bank_type);
            mBankNumber = (TextView) view.findViewById(R.id.wifipay_manager_bank_number);
            mBankWatermark = (ImageView) view.findViewById(R.id.wifipay_bank_manager_watermark);
        }
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // IGNORE_ITEM_VIEW_TYPE tells the list view not to recycle these rows, so convertView can
        // arrive null and getView then inflates a fresh row.
        return IGNORE_ITEM_VIEW_TYPE;
    }
}
