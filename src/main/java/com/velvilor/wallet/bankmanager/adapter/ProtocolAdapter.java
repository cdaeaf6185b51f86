/*
 * Lists bank protocol entries by title only, one row per BankProtocolBO, reusing rows through a
 * holder kept in each view's tag. The list is stored as given, not copied. It must not be null,
 * because getCount calls size on it directly.
 */
package com.velvilor.wallet.bankmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellera.lvzhou.R;
import com.velvilor.wallet.bankmanager.bean.BankProtocolBO;

import java.util.ArrayList;

public class ProtocolAdapter extends BaseAdapter {

    private ArrayList<BankProtocolBO> protocolBOS;
    private Context mContext;

    public ProtocolAdapter(Context context, ArrayList<BankProtocolBO> protocolBOS) {
        this.mContext = context;
        this.protocolBOS = protocolBOS;
    }

    @Override
    public int getCount() {
        return this.protocolBOS.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself boxed as an Integer, not the protocol. Code needing the
        // BankProtocolBO has to index its own list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.wifipay_list_item_pro_lay, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Indexes the list directly, so a position past its end throws instead of giving an empty
        // row.
        final BankProtocolBO protocolBO = protocolBOS.get(position);
        holder.mProtocolName.setText(protocolBO.getTitle());
        return view;
    }

    static class ViewHolder {
        TextView mProtocolName;

        ViewHolder(View view) {
            mProtocolName = (TextView) view.findViewById(R.id.tv_protocol_name);
        }
    }

}
