/*
 * Feeds a sticky-header list of wallet bill rows, grouping adjacent rows by the year-month of
 * their trade time. refreshAdapter stores the rows and then rebuilds several things in order: the
 * start position of each month section, a section id for each row, the trade time of each
 * section's first row, and that row's month totals of income and payment. getView fills each row
 * with a title, date, signed amount and status color. getHeaderView and getHeaderId let the list
 * draw one month header per section. The SectionIndexer methods map between section numbers and
 * row positions using the same section array, which only refreshAdapter or clear sets.
 */
package com.velvilor.wallet.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.velvilor.core.util.SPDateTimeUtil;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.framework.widget.stickylistheaders.SPStickyListHeadersAdapter;
import com.velvilor.wallet.home.response.SPWalletDetailResp;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SPWalletBillStickyAdapter extends BaseAdapter implements SPStickyListHeadersAdapter,
        SectionIndexer {

    //首部信息使用
    class HeaderViewHolder {
        TextView header_date;
        TextView header_money;
    }

    //内容信息使用
    class ViewHolder {
        TextView title;
        TextView pay_status;
        TextView time;
        TextView money;
    }

    //统计收入、支出数据，用于展示内容
    class BillCount {
        /**
         * Two-decimal payment and income totals for one month, as formatted by addBillCount.
         */
        String _pay;
        String _income;

        public BillCount(String pay, String income) {
            _pay = pay;
            _income = income;
        }
    }

    private Context mContext;// 上下文
    /**
     * Rows as handed to refreshAdapter; the reference is kept as is, and rows of one month are
     * expected to be adjacent.
     */
    private List<SPWalletDetailResp.ResultObjectBean.ListBean> mBillDetails; //账单整体数据
    /**
     * After setAmount this holds one entry per row, and each entry holds the totals of that row's
     * month.
     */
    private List<BillCount> mBillCounts;
    private LayoutInflater mInflater;
    /**
     * Shared by the constructor and getHeaderTitle; its time is overwritten on every header title
     * lookup.
     */
    private Calendar calendar;
    /**
     * Year and month are captured once at construction, so headers compare against these and do
     * not follow a date change while the adapter lives.
     */
    private int mCurYear;
    private int mCurMonth;
    private final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    // 设置显示分区
    private int[] mSectionIndices;
    private String[] mSectionLetters;
    /**
     * Section id for each row, indexed by position; getHeaderId returns it so that rows of one
     * month share a header.
     */
    private ArrayList<Integer> mLettersId;
    /**
     * Running totals of the month being summed; setAmount resets them at each month change and
     * addBillCount snapshots them.
     */
    private float mPay = 0;
    private float mIncome = 0;
    private DateFormat df;

    public SPWalletBillStickyAdapter(Context context) {
        // Strings and colors come from the application context, while the inflater uses the passed
        // context itself.
        mContext = context.getApplicationContext();
        mInflater = LayoutInflater.from(context);
        calendar = Calendar.getInstance();
        df = new SimpleDateFormat(DATE_FORMAT);
        Date curData = new Date();
        calendar.setTime(curData);
        mCurYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1 so it matches the month numbers used in
        // getHeaderTitle.
        mCurMonth = calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * 刷新账单数据
     *
     * @param details
     */
    public void refreshAdapter(List<SPWalletDetailResp.ResultObjectBean.ListBean> details) {
        this.mBillDetails = details;
        // Order matters: getSectionLetters reads mSectionIndices, so the indices must be rebuilt
        // first. notifyDataSetChanged comes last so that redrawn views see the new state.
        mSectionIndices = getSectionIndices();
        mSectionLetters = getSectionLetters();
        setAmount();
        notifyDataSetChanged();
    }

    private int[] getSectionIndices() {
        // A null or empty list yields no sections and leaves mLettersId as it was.
        if (mBillDetails == null || mBillDetails.size() <= 0) {
            return new int[0];
        }

        ArrayList<Integer> sectionIndices = new ArrayList<Integer>();
        mLettersId = new ArrayList<Integer>();

        int index = 0;
        String lastTradeTime = mBillDetails.get(0).tradeTime; //记录上次一次账单数据时间
        String tradeTime = "";
        sectionIndices.add(index);

        // Rows are assumed grouped by month in order. Each row whose year-month differs from the
        // current section's first row starts a new section. For months A, A, B, B, B this gives
        // sections [0, 2] and mLettersId [0, 0, 1, 1, 1].
        for (SPWalletDetailResp.ResultObjectBean.ListBean bill : mBillDetails) {
            tradeTime = bill.tradeTime;
            // Month equality uses the pattern yyyy-MM and compares against the current section's
            // first row rather than the previous row.
            if (!SPDateTimeUtil.compareTwoDate(tradeTime, lastTradeTime, "yyyy-MM")) {
                index = index + 1;
                // mLettersId.size() equals this row's position, since exactly one id is added per
                // row.
                sectionIndices.add(mLettersId.size());
                lastTradeTime = tradeTime;
            }
            mLettersId.add(index);

        }

        int[] sections = new int[sectionIndices.size()];
        for (int i = 0; i < sectionIndices.size(); i++) {
            sections[i] = sectionIndices.get(i);
        }
        return sections;
    }

    /**
     * 获取某一个年月的总共的支出和收入的总和
     */
    private void setAmount() {
        if (mBillDetails == null || mBillDetails.size() <= 0) {
            return;
        }
        // Walks the rows once and emits totals only when a month ends. For months A, A, B: at i=2
        // the month changes, so entries 0 and 1 get A's totals; at the last row, entry 2 gets B's
        // totals.
        String lastTradeTime = mBillDetails.get(0).tradeTime;
        String tradeTime = "";
        String titleTime = "";
        mBillCounts = new ArrayList<BillCount>();
        int billSize = mBillDetails.size();
        mPay = 0;
        mIncome = 0;
        for (int i = 0; i < billSize; i++) {
            SPWalletDetailResp.ResultObjectBean.ListBean bills = mBillDetails.get(i);

            tradeTime = bills.tradeTime;
            if (!SPDateTimeUtil.compareTwoDate(mBillDetails.get(i).tradeTime, lastTradeTime, "yyyy-MM")) {
                lastTradeTime = tradeTime;

                // Gives every row of the just-finished month, from the first row still without a
                // total up to i-1, the same totals before they reset.
                for (int j = mBillCounts.size(); j < i; j++) {
                    addBillCount();
                }
                mPay = 0;
                mIncome = 0;
            }
            if (!SPDateTimeUtil.compareTwoDate(titleTime, lastTradeTime, "yyyy-MM")) {
                titleTime = lastTradeTime;
            }
            // Direction 2 or a deposit counts as income and everything else as payment; getAmount
            // and getAmountColor use the same rule. Integer.valueOf and Float.parseFloat throw on
            // non-numeric text.
            if (Integer.valueOf(bills.direction) == 2 || "deposit".equals(bills.bizCode)) {
                mIncome += Float.parseFloat(bills.amount);
            } else {
                mPay += Float.parseFloat(bills.amount);
            }

            // The last row closes the final month, which has no following month change to trigger
            // it.
            if (billSize - 1 == i) {
                for (int j = mBillCounts.size(); j < billSize; j++) {
                    addBillCount();
                }
            }
        }
    }

    private void addBillCount() {
        // 格式数据
        float deFloat = mPay; // 你要四舍五入的数
        float float1 = mIncome;
        // For example, a total of 12.5 becomes "12.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String pay = decimalFormat.format(deFloat);
        String income = decimalFormat.format(float1);
        BillCount billCount = new BillCount(pay, income);
        mBillCounts.add(billCount);
    }

    private String[] getSectionLetters() {
        if (mSectionIndices == null || mSectionIndices.length == 0) {
            return new String[0];
        }
        String[] letters = new String[mSectionIndices.length];

        for (int i = 0; i < mSectionIndices.length; i++) {

            // Each section is labelled by the full trade time of its first row.
            letters[i] = mBillDetails.get(mSectionIndices[i]).tradeTime;
        }
        return letters;
    }

    /**
     * Adapter的Override函数
     */
    @Override
    public int getCount() {
        return mBillDetails == null ? 0 : mBillDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return mBillDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows reuse the holder stored in their tag, so the child views are looked up
        // only once per inflated row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.wifipay_home_bill_list_item, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.wifipay_home_bill_item_title);
            holder.pay_status = (TextView) convertView.findViewById(R.id.wifipay_home_bill_item_status);
            holder.time = (TextView) convertView.findViewById(R.id.wifipay_home_bill_item_time);
            holder.money = (TextView) convertView.findViewById(R.id.wifipay_home_bill_item_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SPWalletDetailResp.ResultObjectBean.ListBean bill = mBillDetails.get(position);

        // 设置账单状况
        holder.title.setText(getCommodity(bill));
        // 设置支付时间
        holder.time.setText(getSubTime(bill.tradeTime));
        //设置充值或者到账金额
        holder.money.setText(getAmount(bill));
        holder.money.setTextColor(getAmountColor(bill));
        //设置金额状态
        holder.pay_status.setText(bill.statusDesc);
        // Status 0 or 3 gets one color resource and any other status a different one; non-numeric
        // status text makes Integer.valueOf throw.
        int status = Integer.valueOf(bill.status);
        if (status == 0 || status == 3) {
            holder.pay_status.setTextColor(mContext.getResources().getColor(R.color.wifipay_color_ef6f07));
        } else {
            holder.pay_status.setTextColor(mContext.getResources().getColor(R.color.wifipay_color_b6b6b6));
        }
        return convertView;
    }

    // 获取总体信息
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = mInflater.inflate(R.layout.wifipay_home_bill_list_header, parent, false);
            holder.header_date = (TextView) convertView.findViewById(R.id.wifipay_bill_item_header_date);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // The list may ask for any row position of a section; every row in it has the same
        // year-month and so gets the same title.
        SPWalletDetailResp.ResultObjectBean.ListBean bill = mBillDetails.get(position);
        String headTitle = getHeaderTitle(bill.tradeTime);
        holder.header_date.setText(headTitle);

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Valid only after refreshAdapter has run with a non-empty list, since mLettersId is built
        // there.
        return mLettersId.get(position);
    }

    /**
     * SectionIndexer的Override函数
     */
    @Override
    public int getPositionForSection(int section) {
        if (mSectionIndices.length == 0) {
            return 0;
        }

        // Out-of-range section numbers are clamped. With sections [0, 2], a request for section 5
        // returns 2 and section -1 returns 0.
        if (section >= mSectionIndices.length) {
            section = mSectionIndices.length - 1;
        } else if (section < 0) {
            section = 0;
        }
        return mSectionIndices[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the last section whose start is not after position. With [0, 2], position 1
        // stops at i=1 and gives 0, while position 3 passes all starts and gives 1.
        for (int i = 0; i < mSectionIndices.length; i++) {
            if (position < mSectionIndices[i]) {
                return i - 1;
            }
        }
        return mSectionIndices.length - 1;
    }

    @Override
    public Object[] getSections() {
        return mSectionLetters;
    }

    public void clear() {
        // Only the row list and the section arrays are reset; getCount then reports 0.
        mBillDetails = new ArrayList<SPWalletDetailResp.ResultObjectBean.ListBean>();
        mSectionIndices = new int[0];
        mSectionLetters = new String[0];
        notifyDataSetChanged();
    }

    private String getSubTime(String tradeTime) {
        // Keeps the first 11 characters, which for text shaped like DATE_FORMAT is the date and
        // the following space; text of 11 or fewer characters gives an empty string.
        if (tradeTime == null || "".equals(tradeTime) || tradeTime.length() <= 11) {
            return "";
        }
        return tradeTime.substring(0, 11);
    }

    // 显示内容的条目的标题内容
    private String getCommodity(SPWalletDetailResp.ResultObjectBean.ListBean bill) {
        // Defaults to the business description; transfers are replaced by an incoming or outgoing
        // label chosen by direction.
        String merchant = bill.bizDesc;
        if ("transfer".equals(bill.bizCode)) {
            if (Integer.valueOf(bill.direction) == 2) {
                merchant = mContext.getString(R.string.wifipay_bill_transfer_income_simple);
            } else {
                merchant = mContext.getString(R.string.wifipay_bill_transfer_out_simple);
            }
        }
        return merchant;
    }

    //用来对应所要享年的年月
    private String getHeaderTitle(String tradeTime) {
        if (tradeTime == null || "".equals(tradeTime) || tradeTime.length() <= 11) {
            return "";
        }

        // If parsing fails, date stays at the current time, so the header falls into the
        // current-month branch.
        Date date = new Date();
        try {
            date = df.parse(tradeTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;

        // Earlier years show year and month (year + ".3"), and the current month gets its own
        // label. Other months, including any later year, show the month number alone.
        if (year < mCurYear) {
            return String.format(mContext.getString(R.string.wifipay_bill_his_month), year + "." + month);
        } else if (year == mCurYear && month == mCurMonth) {
            return mContext.getString(R.string.wifipay_bill_cur_month);
        } else {
            return String.format(mContext.getString(R.string.wifipay_bill_his_month), month + "");
        }
    }

    public static String getAmount(SPWalletDetailResp.ResultObjectBean.ListBean mBills) {
        if (mBills == null) {
            return "";
        }
        int direction = Integer.valueOf(mBills.direction);
        String amount = mBills.amount;
        if (direction == 2 || "deposit".equals(mBills.bizCode)) {
            // Only a sign is prepended; the amount text is shown as received, without two-decimal
            // formatting.
            amount = "+" + amount;
        } else {
            amount = "-" + amount;
        }

        return amount;
    }

    public static int getAmountColor(SPWalletDetailResp.ResultObjectBean.ListBean mBills) {
        int mColor;
        if (Integer.valueOf(mBills.direction) == 2 || "deposit".equals(mBills.bizCode)) {
            // Income uses a fixed ARGB literal, while payments use a color resource.
            mColor = 0xffff0000;
        } else {
            mColor = SPResourcesUtil.getColor(R.color.wifipay_color_333333);
        }

        return mColor;
    }
}
