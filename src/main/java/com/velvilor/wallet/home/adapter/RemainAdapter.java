/*
 * Adapter backed by one ApplicationRes object instead of a list. The count, items and ids come
 * from calls to x with this adapter, and each row's ViewHolder pairs an icon with a text.
 */
package com.velvilor.wallet.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvilor.wallet.common.bean.ApplicationRes;
import com.security.inner.c8a7b1c.x;

public class RemainAdapter extends BaseAdapter {
    private ApplicationRes res;
    private Context context;

    public RemainAdapter(Context context, ApplicationRes res) {
        this.context = context;
        // The whole resource object is kept, and each row is read from it.
        this.res = res;
    }

    @Override public int getCount() {
        return x.i(5289, this);
    }

    @Override public Object getItem(int position) {
        return x.l(5290, this, position);
    }

    @Override public long getItemId(int position) {
        return x.j(5291, this, position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return (View) x.l(5292, this, position, convertView, parent);
    }

    static class ViewHolder {
        ImageView mRemainIcon;
        TextView mRemainText;
    }
}
