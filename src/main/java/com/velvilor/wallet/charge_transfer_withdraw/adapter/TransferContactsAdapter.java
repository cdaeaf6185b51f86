/*
 * Adapter that fills a list of transfer contacts, built from ContactsDetail entries. The
 * constructor only stores the Context, and the contact list stays null until it is set. getCount,
 * getItem, getItemId, getView and refreshAdapter each pass this and their arguments to x, with
 * their own fixed integer, and return what x gives back.
 */
package com.velvilor.wallet.charge_transfer_withdraw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvilor.wallet.charge_transfer_withdraw.bean.ContactsDetail;
import com.security.inner.c8a7b1c.x;

import java.util.ArrayList;

public class TransferContactsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts null, because the constructor never sets it.
     */
    private ArrayList<ContactsDetail> contactList;

    public TransferContactsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return x.i(748, this);
    }

    @Override
    public Object getItem(int position) {
        return x.l(749, this, position);
    }

    @Override
    public long getItemId(int position) {
        return x.j(750, this, position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return (View) x.l(751, this, position, convertView, parent);
    }

    /**
     * Holds a row's two text views, named for the contact's name and phone number.
     */
    class ViewHolder {
        TextView mName;
        TextView mPhoneNumber;
    }

    public void refreshAdapter(ArrayList<ContactsDetail> contactList) {
        x.v(752, this, contactList);
    }
}
