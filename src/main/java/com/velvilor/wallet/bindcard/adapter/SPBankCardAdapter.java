/*
 * Bank-card list adapter that shows one row per card plus a final add-card row. getCount adds one
 * position, and getItemViewType and getView both treat position == card count as that add row. The
 * add row is inflated fresh on every call and, when clicked, calls the hosting management
 * activity. Card rows reuse views through ViewHolder, load a logo and a background image by
 * lowercase bank code, and pick a credit or debit label from the card type.
 */
package com.velvilor.wallet.bindcard.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.imageloader.SPEasyImageLoader;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bindcard.bean.SPBankCard;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.home.bankcard.activity.SPBankCardManagerActivity;

import java.util.ArrayList;
import java.util.Locale;

public class SPBankCardAdapter extends BaseAdapter {
    private SPBaseActivity mActivity;
    private ArrayList<SPBankCard> mDatas;

    /**
     * A null list becomes an empty list, so mDatas is never null afterwards; a non-null list is
     * kept by reference, so the caller's changes appear after a data-set change notification.
     */
    public SPBankCardAdapter(SPBaseActivity activity, ArrayList<SPBankCard> cards) {
        this.mActivity = activity;
        if (cards == null) {
            mDatas = new ArrayList<>();
        } else {
            mDatas = cards;
        }
    }

    @Override
    public int getCount() {
        // Example: 3 cards give 4 rows, where positions 0–2 are cards and 3 is the add row; an
        // empty list gives just the add row.
        return (null == mDatas ? 0 : mDatas.size()) + 1;
    }

    @Override
    public SPBankCard getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is a card row and type 1 is the add row, so recycled card views are never passed
        // to the add row, and the reverse.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 cards, position 3 returns 1 (the add row) and positions 0–2 return 0.
        return position == mDatas.size() ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int count = this.mDatas == null ? 0 : this.mDatas.size();
        if (position == count) {
            // convertView is ignored here; the click casts mActivity to SPBankCardManagerActivity,
            // so the adapter must be hosted by that activity.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wifipay_manager_bankcard_newcard, null);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SPAutoTrackApi.trackViewOnClick(v);
                    ((SPBankCardManagerActivity) mActivity).queryBindCardEntry();
                }
            });
            return convertView;
        }
        ViewHolder holder;
        // Card rows reuse the recycled view and its cached ViewHolder instead of searching for the
        // child views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wifipay_manager_bankcard_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SPBankCard item = mDatas.get(position);
        // An empty bank code leaves the URL empty and passes the default logo drawable to the
        // loader.
        String bankUrl = "";
        if (!TextUtils.isEmpty(item.bankCode)) {
            // Locale.ROOT keeps lower-casing of the bank code independent of the device's locale.
            bankUrl = "http://bankinfo.example/bank_pic/" + item.bankCode.toLowerCase(Locale.ROOT) + "/log/log.png";
        }
        SPEasyImageLoader.getInstance().bindImageToView(bankUrl, holder.mBankLogo, R.drawable.wifipay_banklogo_default, 0);
        holder.mBankName.setText(item.bankName);
        String bankBgUrl = "";
        if (!TextUtils.isEmpty(item.bankCode)) {
            bankBgUrl = "http://bankinfo.example//bank_pic/bank_bg/" + item.bankCode.toLowerCase(Locale.ROOT) + ".png";
        }
        SPEasyImageLoader.getInstance().bindImageToView(bankBgUrl, holder.mBankWatermark, R.drawable.wifipay_bankbg_default, 0);
        // Only an exact "CR" gives the credit label; any other value, including null, shows the
        // debit label.
        if (TextUtils.equals(item.cardType, "CR")) {
            holder.mBankType.setText(R.string.wifipay_credit_card);
        } else {
            holder.mBankType.setText(R.string.wifipay_debit_card);
        }
        // The card number is shown exactly as stored in the bean.
        holder.mBankNumber.setText(item.cardNo);
        return convertView;
    }

    /**
     * Holds the child views of one inflated card row; it is stored as the row's tag so getView can
     * find it on reuse.
     */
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
}
