/*
 * Lists the listPay entries of an SPApplicationResp, each row showing a name, a subtitle, an
 * optional icon and a divider line. Rows are inflated through the inflate field inherited from
 * SPBaseListViewAdapter. getCount returns 0 when the response, its result object or the list is
 * null. The divider is hidden under the last row.
 */
package com.velvilor.wallet.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvilor.imageloader.SPEasyImageLoader;
import com.velvilor.wallet.R;
import com.velvilor.wallet.home.homepage.bean.SPApplicationResp;
import com.velvilor.wallet.home.utils.SPCacheUtil;

public class SPSettingPayAdapter extends SPBaseListViewAdapter {
    private SPApplicationResp res;
    private Context context;

    public SPSettingPayAdapter(Context c, SPApplicationResp ares) {
        super(c);
        this.context = c;
        this.res = ares;
    }

    @Override
    public int getCount() {
        // All three levels must be non-null for a non-zero count; getView assumes they are.
        return res != null && res.resultObject != null && res.resultObject.listPay != null ? res.resultObject.listPay.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the list element.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            // The holder is stored on the view's tag, so a recycled row skips all four lookups.
            convertView = inflate.inflate(R.layout.wifipay_setting_pay_item, null);
            holder.wifipay_pay = (TextView) convertView.findViewById(R.id.wifipay_pay);
            holder.wifipay_icon = (ImageView) convertView.findViewById(R.id.wifipay_icon);
            /*提现时间*/
            holder.wifipay_transfer_time = (TextView) convertView.findViewById(R.id.tv_transfer_time);
            holder.line = convertView.findViewById(R.id.wifipay_line);
            convertView.setTag(holder);
        }
        // The row icon comes from subIconUrl, not iconUrl.
        String payIcon = res.resultObject.listPay.get(position).subIconUrl;
        holder.wifipay_pay.setText(res.resultObject.listPay.get(position).elementName);
        holder.wifipay_transfer_time.setText(res.resultObject.listPay.get(position).subTitle);
        // An icon that is missing or lacks an accepted image suffix is hidden with GONE;
        // visibility is set in both branches because rows are recycled.
        if (!TextUtils.isEmpty(payIcon) && SPCacheUtil.isImageSuffix(payIcon)) {
            SPEasyImageLoader.getInstance().bindImageToView(payIcon, holder.wifipay_icon);
            holder.wifipay_icon.setVisibility(View.VISIBLE);
        } else {
            holder.wifipay_icon.setVisibility(View.GONE);
        }
        // Hides the divider under the last row only: with 3 items, position 2 hides it while
        // positions 0 and 1 show it.
        holder.line.setVisibility(position == res.resultObject.listPay.size() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    static class ViewHolder {
        TextView wifipay_pay;
        ImageView wifipay_icon;
        TextView wifipay_transfer_time; // 提现时间
        View line;
    }
}
