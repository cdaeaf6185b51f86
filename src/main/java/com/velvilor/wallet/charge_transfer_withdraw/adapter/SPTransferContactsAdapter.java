package com.velvilor.wallet.charge_transfer_withdraw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvilor.core.util.SPStringUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPContactsDetail;

import java.util.ArrayList;

/**
 * Backs the transfer contacts list. Each row shows a masked payee name and a masked login name
 * (phone number or email).
 */
public class SPTransferContactsAdapter extends BaseAdapter {
    private ArrayList<SPContactsDetail> contactList;
    private Context context;

    public SPTransferContactsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the list reference; the caller must call notifyDataSetChanged for the rows to
     * redraw.
     */
    public void refreshAdapter(ArrayList<SPContactsDetail> contactList) {
        this.contactList = contactList;
    }

    @Override
    public int getCount() {
        return contactList == null ? 0 : contactList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.contactList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.wifipay_item_transfer_linkman, parent, false);
            vh.mName = convertView.findViewById(R.id.wifipay_item_transfer_name);
            vh.mPhoneNumber = convertView.findViewById(R.id.wifipay_item_transfer_number);
            convertView.setTag(vh);
        }

        String name = contactList.get(position).payeeName;
        // Empty names are hidden. INVISIBLE keeps the row height and alignment.
        if(!TextUtils.isEmpty(name)){
            vh.mName.setVisibility(View.VISIBLE);
            // Keeps the last two characters, e.g. "Alice" becomes "*ce". Shorter names lose their
            // first character, e.g. "李四" becomes "*四".
            if (name.length() > 2) {
                vh.mName.setText("*" + name.substring(name.length() - 2));
            } else {
                vh.mName.setText("*" + name.substring(1));
            }
        } else {
            vh.mName.setVisibility(View.INVISIBLE);
        }
        String phoneNumber = contactList.get(position).payeeLoginName;
        // Characters 3 to 6 become "****", e.g. "13812345678" becomes "138****5678". The value
        // needs at least 7 characters or substring throws. Emails of at least 7 characters are
        // masked the same way; every email is then passed through maskEmail.
        if (!SPStringUtil.checkEmail(phoneNumber)) {
            vh.mPhoneNumber.setText(phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7));
        } else if (phoneNumber.length() >= 7) {
            vh.mPhoneNumber.setText(SPStringUtil.maskEmail(phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7)));
        } else {
            vh.mPhoneNumber.setText(SPStringUtil.maskEmail(phoneNumber));
        }
        return convertView;
    }

    class ViewHolder {
        TextView mName, mPhoneNumber;
    }
}
