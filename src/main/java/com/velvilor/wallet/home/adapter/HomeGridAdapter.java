/*
 * Grid adapter over the sub-apps of one parent row. It keeps the HomeAdapter listener and the
 * parent index so that clicks can be reported with both positions. getView and the other overrides
 * are handed to x. Its four static accessors let HomeGridAdapter$1 read private state: two return
 * an int, one returns the listener and one returns the Context. These match the types of
 * button_position, parentPos, mOnItemClickListener and mContext.
 */
package com.velvilor.wallet.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvilor.wallet.common.bean.SubApp;
import com.security.inner.c8a7b1c.x;

import java.util.ArrayList;

public class HomeGridAdapter extends BaseAdapter {
    private ArrayList<SubApp> mApps;
    private HomeAdapter.InnerItemOnclickListener mOnItemClickListener;
    /**
     * Not set in the constructor, so it stays 0 until something assigns it.
     */
    private int button_position;
    /**
     * Filled from the parentIndex constructor argument and can be changed later through
     * setParentPos.
     */
    private int parentPos;
    private Context mContext;

    public HomeGridAdapter(Context context, ArrayList<SubApp> apps,
    		HomeAdapter.InnerItemOnclickListener listener, int parentIndex) {
        mApps = apps;
        mOnItemClickListener = listener;
        parentPos = parentIndex;
        mContext = context;
    }

    // Accessors used by the click listener; the protected runtime resolves them by name
    static int access$000(HomeGridAdapter adapter) {
        return x.i(5273, adapter);
    }

    static HomeAdapter.InnerItemOnclickListener access$100(HomeGridAdapter adapter) {
        return (HomeAdapter.InnerItemOnclickListener) x.l(5274, adapter);
    }

    static Context access$200(HomeGridAdapter adapter) {
        return (Context) x.l(5275, adapter);
    }

    static int access$300(HomeGridAdapter adapter) {
        return x.i(5276, adapter);
    }

    /**
     * Lets the parent index change after the adapter is built, without creating a new adapter.
     */
    public void setParentPos(int parentPos) {
        x.v(5281, this, parentPos);
    }

    @Override
    public int getCount() {
        return x.i(5277, this);
    }

    @Override
    public Object getItem(int position) {
        return x.l(5278, this, position);
    }

    @Override
    public long getItemId(int position) {
        return x.j(5279, this, position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return (View) x.l(5280, this, position, convertView, parent);
    }

    /**
     * Holds a cell's icon, subtitle, animated image view and name. HomeGridAdapter$1 keeps one of
     * these holders so its click handler can reach that cell's views.
     */
    static class Viewholder {
        ImageView icon;
        TextView subTitle;
        ImageView gifImageView;
        TextView name;
    }
}
