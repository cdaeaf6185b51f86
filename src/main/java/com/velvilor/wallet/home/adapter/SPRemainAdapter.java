/*
 * Shows the listAlipay entries of an SPApplicationResp in a ListView, one row of name text and
 * icon each. getCount returns 0 when the response, its result object or the list is null. getView
 * reads the list directly, so it relies on being called only for positions getCount reported. A
 * row's icon is loaded from its URL when SPCacheUtil accepts the URL's image suffix; otherwise the
 * row uses its defaultIcon resource.
 */
package com.velvilor.wallet.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvilor.imageloader.SPEasyImageLoader;
import com.velvilor.wallet.R;
import com.velvilor.wallet.home.homepage.bean.SPApplicationResp;
import com.velvilor.wallet.home.utils.SPCacheUtil;

public class SPRemainAdapter extends BaseAdapter {
    private SPApplicationResp res;
    private Context context;

    public SPRemainAdapter(Context c, SPApplicationResp appRes) {
        this.context = c;
        this.res = appRes;
    }

    @Override
    public int getCount() {
        if (res == null || res.resultObject == null) {
            return 0;
        }
        return res.resultObject.listAlipay != null ? res.resultObject.listAlipay.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the list element, so callers get an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the holder stored in its tag; a new row is inflated and its two
        // views are looked up once.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.wifipay_setting_remainpay_item, null);
            holder.mRemainText = (TextView) convertView.findViewById(R.id.remain_text);
            holder.mRemainIcon = (ImageView) convertView.findViewById(R.id.remain_icon);
            convertView.setTag(holder);
        }
        holder.mRemainText.setText(res.resultObject.listAlipay.get(position).elementName);
        String savingCardIcon = res.resultObject.listAlipay.get(position).iconUrl;
        // An empty URL or one without an accepted image suffix falls back to the bundled
        // defaultIcon resource.
        if (!TextUtils.isEmpty(savingCardIcon) && SPCacheUtil.isImageSuffix(savingCardIcon)) {
            SPEasyImageLoader.getInstance().bindImageToView(savingCardIcon, holder.mRemainIcon);
            holder.mRemainIcon.setVisibility(View.VISIBLE);
        } else {
            holder.mRemainIcon.setImageResource(res.resultObject.listAlipay.get(position).defaultIcon);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView mRemainText;
        ImageView mRemainIcon;
    }
}
