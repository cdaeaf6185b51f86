/*
 * Fills a ListView with label and value rows, one row per map in the list. The label comes from
 * the map's "bill_type" entry; when that is empty, it comes from the key of the last entry the
 * map's iterator yields, and that entry's value becomes the fallback content. Two entries of a
 * string resource array select special rows. A row whose type matches index 11 shows blue,
 * tappable content that opens activityLink, but only when a link was given. A row whose type
 * matches index 10 turns red when statusError is set.
 */
package com.velvilor.wallet.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SPMyDetailAdapter extends BaseAdapter {

    private Context mContext;
    private List<Map<String, Object>> mContentDatas;
    /**
     * Loaded once per adapter; getView reads indexes 10 and 11, so the resource array needs at
     * least 12 items or every bind throws.
     */
    String[] typeArray = SPResourcesUtil.getStringArray(R.array.wifipay_bill_details_type);
    private boolean statusError = false;
    private String activityLink = "";

    public SPMyDetailAdapter(List<Map<String, Object>> list, boolean statusError, Context context, String activityLink) {
        this.statusError = statusError;
        this.activityLink = activityLink;
        mContext = context;
        mContentDatas = list;
    }

    @Override
    public int getCount() {
        // The list is not null-checked, so callers must pass a non-null list.
        return mContentDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mContentDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A new row view is inflated only when nothing is recycled; the holder rides on the view's
        // tag so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wifipay_home_bill_detail_item, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Stays null unless the row has no bill_type; it is only read as fallback content further
        // down.
        String value = null;
        // 没有账单类型时显示条目自身的键值
        if (TextUtils.isEmpty((String) mContentDatas.get(position).get("bill_type"))) {
            // Each pass overwrites the label and value, so the last entry wins. For example, a map
            // holding only {"Order": "123"} is labelled "Order" and, lacking bill_content, shows
            // "123". A null entry value would throw at toString.
            Iterator  iter  =  mContentDatas.get(position).entrySet().iterator();
            while  (iter.hasNext())  {
                Map.Entry  element  =  (Map.Entry)iter.next();
                Object  strKey  =  element.getKey();
                value  =  element.getValue().toString();
                mViewHolder.mDetailType.setText(  strKey.toString());
            }
        } else {
            mViewHolder.mDetailType.setText((String) mContentDatas.get(position).get("bill_type"));
        }

        // Recycled views may still carry the link listener or the single-line, 18-em limit from
        // another position, so every bind first resets them. setMaxWidth also replaces a limit set
        // by setMaxEms.
        mViewHolder.mDetailContent.setOnClickListener(null);
        mViewHolder.mDetailContent.setClickable(false);
        mViewHolder.mDetailContent.setMaxWidth(Integer.MAX_VALUE);
        mViewHolder.mDetailContent.setMinLines(0);
        mViewHolder.mDetailContent.setMaxLines(Integer.MAX_VALUE);

        // Rows without a bill_type compare the array entry with null, which is false, so they
        // never get the link.
        if (!TextUtils.isEmpty(activityLink) && typeArray[11].equals((String) mContentDatas.get(position).get("bill_type"))) {
            SpannableString spannableString = new SpannableString((String) mContentDatas.get(position).get("bill_content"));
            int color = mContext.getResources().getColor(R.color.wifipay_color_0285f0);
            // The span covers the whole content text, and its color takes precedence over the text
            // color set at the end of getView.
            spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mViewHolder.mDetailContent.setText(spannableString);
            mViewHolder.mDetailContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SPAutoTrackApi.trackViewOnClick(v);
                    SPWebUtil.startBrowser(mContext, activityLink);
                }
            });
        } else {
            // Only the row at position 1 is limited to one line of at most 18 ems; the reset above
            // undoes this when the view is reused at another position.
            if (position == 1) {
                mViewHolder.mDetailContent.setMaxEms(18);
                mViewHolder.mDetailContent.setLines(1);
            }

            // Non-empty bill_content is preferred; otherwise the value found by the key loop is
            // shown, which is null when the row had a bill_type.
            if (TextUtils.isEmpty((String) mContentDatas.get(position).get("bill_content"))) {
                mViewHolder.mDetailContent.setText(value);
            } else {
                mViewHolder.mDetailContent.setText((String) mContentDatas.get(position).get("bill_content"));
            }
        }

        // Both branches set a color so that a red row cannot leak its color into a recycled view.
        if (statusError && typeArray[10].equals((String) mContentDatas.get(position).get("bill_type"))) {
            mViewHolder.mDetailContent.setTextColor(Color.RED);
        } else {
            mViewHolder.mDetailContent.setTextColor(mContext.getResources().getColor(R.color.wifipay_color_999999));
        }

        return convertView;
    }

    /**
     * Caches the label and content TextViews of one inflated row.
     */
    static class ViewHolder {
        TextView mDetailType;
        TextView mDetailContent;

        public ViewHolder(View view) {
            this.mDetailType = (TextView) view.findViewById(R.id.wifipay_item_detail_text_type);
            this.mDetailContent = (TextView) view.findViewById(R.id.wifipay_item_detail_text_content);

        }
    }
}
