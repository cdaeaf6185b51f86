/*
 * Lists adapter showing each agreement as a single padded TextView row, with the title inside 《》
 * brackets.
 */
package com.velvilor.wallet.bindcard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvilor.wallet.bindcard.bean.SPBankProtocolBO;

import java.util.List;

/** The agreements of a card binding, one title a row (a tap opens its page). */
public class SPProtocolAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * The list may be null; getCount then returns 0, so the list asks for no rows.
     */
    private final List<SPBankProtocolBO> mProtocols;

    public SPProtocolAdapter(Context context, List<SPBankProtocolBO> protocols) {
        mContext = context;
        mProtocols = protocols;
    }

    @Override
    public int getCount() {
        return mProtocols == null ? 0 : mProtocols.size();
    }

    @Override
    public Object getItem(int position) {
        // This reads the list directly, so it relies on getCount having kept position within
        // range.
        return mProtocols.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; any other view is replaced by a new
        // one.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        // 12 dp is converted to pixels, so at density 3.0 each side gets 36 px.
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        SPBankProtocolBO protocol = mProtocols.get(position);
        // A null entry renders as an empty row instead of failing.
        row.setText(protocol == null ? "" : "《" + protocol.getTitle() + "》");
        return row;
    }
}
