/*
 * Bill list adapter that adds sticky headers and section indexing. The constructor records the
 * current year and month once, and new entries arrive through refreshAdapter while clear resets
 * them. Headers come from getHeaderId and getHeaderView, and sections from the three
 * SectionIndexer methods, backed by the section letter and index arrays. Pay and income totals
 * start at 0 as floats, and BillCount holds one pair of totals as strings.
 */
package com.velvilor.wallet.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.velvilor.wallet.common.bean.WalletDetailBean;
import com.velvilor.wallet.framework.widget.stickylistheaders.StickyListHeadersAdapter;
import com.security.inner.c8a7b1c.x;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 收支明细列表
 */
public class WalletBillStickyAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<WalletDetailBean.ResultObjectBean.ListBean> mBillDetails;
    /**
     * Holds one pay and income pair per BillCount, the kind of record addBillCount adds.
     */
    private List<BillCount> mBillCounts;
    /**
     * Pattern for timestamps such as 2020-03-05 14:07:09. HH is the 24-hour field.
     */
    private final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private Calendar calendar;
    private int mCurYear;
    private int mCurMonth;
    /**
     * SimpleDateFormat keeps mutable parsing state, so this shared instance should be used from
     * one thread only.
     */
    private DateFormat df;
    private String mSectionLetters[];
    private int mSectionIndices[];
    private ArrayList<Integer> mLettersId;
    /**
     * Float totals lose precision on large or many amounts. For example, 0.1f added ten times does
     * not give exactly 1.0.
     */
    private float mPay = 0;
    private float mIncome = 0;

    public WalletBillStickyAdapter(Context context) {
        // Keeps the application context, so the adapter does not hold the passed Activity. The
        // inflater below still uses the passed context.
        mContext = context.getApplicationContext();
        mInflater = LayoutInflater.from(context);
        calendar = Calendar.getInstance();
        df = new SimpleDateFormat(DATE_FORMAT);
        calendar.setTime(new Date());
        mCurYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so for March get returns 2 and 3 is stored. Both values
        // are fixed at construction and do not change if the adapter outlives the month.
        mCurMonth = calendar.get(Calendar.MONTH) + 1;
    }

    public void clear() {
        x.v(5306, this);
    }

    @Override public int getCount() {
        return x.i(5307, this);
    }

    @Override
    public long getHeaderId(int position) {
        // In the sticky-header contract, rows that return the same id share one header view.
        return x.j(5308, this, position);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        return (View) x.l(5309, this, position, convertView ,parent);
    }

    @Override public Object getItem(int position) {
        return x.l(5310, this, position);
    }

    /**
     * 添加月统计
     */
    private void addBillCount() {
        x.v(5297, this);
    }

    private void setAmount() {
        x.v(5305, this);
    }

    @Override public long getItemId(int position) {
        return x.j(5311, this, position);
    }

    /**
     * Maps a section index to an adapter position. getSectionForPosition goes the other way.
     */
    @Override
    public int getPositionForSection(int section) {
        return x.i(5312, this, section);
    }

    @Override
    public int getSectionForPosition(int position) {
        return x.i(5313, this, position);
    }

    @Override
    public Object[] getSections() {
        return (Object[]) x.l(5314, this);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return (View) x.l(5315, this, position, convertView, parent);
    }

    /**
     * Takes the new list of bill items, the same element type that clear and the header methods
     * work from.
     */
    public void refreshAdapter(List<WalletDetailBean.ResultObjectBean.ListBean> billDetails) {
        x.v(5316, this, billDetails);
    }

    class ViewHolder {
        TextView title;
        TextView time;
        TextView money;
        TextView pay_status;
    }

    class HeaderViewHolder {
        TextView header_date;
        TextView header_money;
    }

    class BillCount {
        /**
         * Pay and income are kept as strings, ready to show in the header.
         */
        String _pay;

        String _income;

        public BillCount(String pay, String income) {
            _pay = pay;
            _income = income;
        }
    }

    /**
     * Static, so the color depends only on the item and no adapter is needed.
     */
    public static int getAmountColor(WalletDetailBean.ResultObjectBean.ListBean item) {
        return x.i(5299, item);
    }

    /**
     * Same signature as WalletBillDetailActivity.getAmount but sent to x under a different key.
     */
    public static String getAmount(WalletDetailBean.ResultObjectBean.ListBean item) {
        return  (String) x.l(5298, item);
    }

    private String getSubTime(String time) {
        return (String) x.l(5304, this, time);
    }

    private String[] getSectionLetters() {
        return (String[]) x.l(5303, this);
    }

    private String getCommodity(WalletDetailBean.ResultObjectBean.ListBean item) {
        return (String) x.l(5300, this, item);
    }

    private int[] getSectionIndices() {
        return (int[]) x.l(5302, this);
    }

    /**
     * Takes a time string, presumably in DATE_FORMAT, and returns a header title. mCurYear and
     * mCurMonth are the values available for comparing it against the present.
     */
    private String getHeaderTitle(String time) {
        return (String) x.l(5301, this, time);
    }
}
