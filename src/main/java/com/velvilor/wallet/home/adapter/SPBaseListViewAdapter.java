package com.velvilor.wallet.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

/**
 * Base of the wallet's list adapters: the context and an inflater for the rows.
 */
public abstract class SPBaseListViewAdapter extends BaseAdapter {
    protected Context c;
    protected LayoutInflater inflate;

    public SPBaseListViewAdapter(Context c) {
        this.c = c;
        this.inflate = LayoutInflater.from(c);
    }
}
