/*
 * Base list adapter: the constructor stores the context and builds a LayoutInflater from that same
 * context. The four BaseAdapter overrides are handed to x under fixed keys. SettingPayAdapter
 * extends this class and overrides all four again.
 */
package com.velvilor.wallet.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.security.inner.c8a7b1c.x;

/**
 * 列表基类Adapter
 */
public class BaseListViewAdapter extends BaseAdapter {
    protected Context c;
    /**
     * Built once in the constructor from c, so it always comes from the same context that
     * subclasses see as c.
     */
    protected LayoutInflater inflate;

    public BaseListViewAdapter(Context c) {
        this.c = c;
        this.inflate = LayoutInflater.from(c);
    }

    @Override public int getCount() {
        return x.i(5262, this);
    }

    @Override public Object getItem(int position) {
        return x.l(5263, this, position);
    }

    @Override public long getItemId(int position) {
        return x.j(5264, this ,position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return  (View) x.l(5265, this, position, convertView, parent);
    }
}
