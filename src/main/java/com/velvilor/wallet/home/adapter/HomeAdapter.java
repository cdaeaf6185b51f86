/*
 * Adapter over a list of CategoryBean, where each row's ViewHolder pairs a title with a
 * ScrollGridView. The click interface reports a position and a subPosition. HomeGridAdapter takes
 * this interface plus a parent index, so a tap inside a nested grid can carry both the row and the
 * cell. refreshAdapter receives a show type of the same type as mShowType.
 */
package com.velvilor.wallet.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvilor.wallet.common.bean.CategoryBean;
import com.velvilor.wallet.home.widget.ScrollGridView;
import com.security.inner.c8a7b1c.x;

import java.util.ArrayList;

public class HomeAdapter extends BaseAdapter {

    private Context mContext;
    private String mShowType;
    /**
     * 点击item事件接口
     */
    private InnerItemOnclickListener mOnItemClickListener;

    /**
     * The constructor assigns the caller's list directly, so changes the caller makes to that list
     * are seen here.
     */
    private ArrayList<CategoryBean> mDatas = null;

    public HomeAdapter(Context context, ArrayList<CategoryBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return x.i(5266, this);
    }

    @Override
    public Object getItem(int position) {
        return x.l(5267, this, position);
    }

    @Override
    public long getItemId(int position) {
        return x.j(5268, this, position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return (View) x.l(5269, this, position, convertView, parent);
    }

    public interface InnerItemOnclickListener {
        /**
         * position and subPosition are two separate indexes, which lets one listener serve both
         * the outer list and a grid inside it.
         */
        public void onItemClick(View v, int position, int subPosition);
    }

    public void setOnItemClickListener(InnerItemOnclickListener listener) {
        x.v(5271, this, listener);
    }

    public void refreshAdapter(String showType) {
        x.v(5270, this, showType);
    }

    static class ViewHolder {
        TextView title;
        ScrollGridView content;
    }

}
