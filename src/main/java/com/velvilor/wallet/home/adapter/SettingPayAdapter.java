/*
 * Payment-setting list adapter built on BaseListViewAdapter. super(context) sets the inherited
 * context and inflater, and this class also keeps the same context and an ApplicationRes in its
 * own fields. All four adapter methods are overridden and handed to x under keys different from
 * the base class's keys.
 */
package com.velvilor.wallet.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvilor.wallet.common.bean.ApplicationRes;
import com.security.inner.c8a7b1c.x;

public class SettingPayAdapter extends BaseListViewAdapter {
    private ApplicationRes res;
    private Context context;
    public SettingPayAdapter(Context context, ApplicationRes res) {
        // Must come first: it builds the inherited inflater from the same context that is stored
        // below.
        super(context);
        this.context = context;
        this.res = res;
    }

    @Override public int getCount() {
        return x.i(5293, this);
    }

    @Override public Object getItem(int position) {
        return x.l(5294, this ,position);
    }

    @Override public long getItemId(int position) {
        return x.j(5295, this,position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return  (View) x.l(5296, this, position, convertView, parent);
    }

    static class ViewHolder {
        ImageView wifipay_icon;
        TextView wifipay_pay;
        TextView wifipay_transfer_time;
        /**
         * A plain View with no text, unlike the other holder fields.
         */
        View line;
    }
}
