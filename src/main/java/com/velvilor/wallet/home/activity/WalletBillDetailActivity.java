/*
 * Screen for one income or expense entry, built from the list view, money and merchant-order
 * views, order id and the single bill item it holds as fields. Every method here, including
 * onCreate and the static helpers, hands its receiver and arguments to a static call on x under a
 * fixed integer and casts any result to the declared type, so the order of work is not visible in
 * this class. The two static access methods give the anonymous click listener and the runnable a
 * way to reach this activity's private members.
 */
package com.velvilor.wallet.home.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvilor.wallet.base.BaseActivity;
import com.velvilor.wallet.common.bean.ReduceInfo;
import com.velvilor.wallet.common.bean.WalletDetailBean;
import com.velvilor.wallet.framework.widget.ScrollListView;
import com.velvilor.wallet.framework.widget.WPRelativeLayout;
import com.velvilor.wallet.home.adapter.MyDetailAdapter;
import com.security.inner.c8a7b1c.x;

import java.util.List;
import java.util.Map;

/**
 * 收支明细详情
 */
public class WalletBillDetailActivity extends BaseActivity {
    private LinearLayout wifipay_bill_details_header;
    private WPRelativeLayout mRelativeHelper;
    private ImageView imgMerchantOrder;
    private RelativeLayout rlMerchantOrder;
    private MyDetailAdapter simpleAdapter;
    private String mStartTime;

    protected ScrollListView mListView;
    protected TextView mTextMoney, tvMerchantOrder;
    protected String mOrderId;
    /**
     * Starts as an empty string rather than null, so it can be read before any value is assigned.
     */
    private String wallet_balance = "";
    /**
     * Holds one ListBean, the same element type that loadFromServer receives in a list.
     */
    private WalletDetailBean.ResultObjectBean.ListBean mBills;

    // Accessors used by the inner classes; the protected runtime resolves them by name
    static void access$000(WalletBillDetailActivity activity) {
        // Takes only the activity and returns nothing.
        x.v(5237, activity);
    }

    /**
     * Takes the activity and a string and returns the String from x.l, cast unchecked.
     */
    static String access$102(WalletBillDetailActivity activity, String value) {
        return (String) x.l(5238, activity, value);
    }

    /**
     * 从服务器加载数据
     *
     * @param beans
     */
    protected void loadFromServer(List<WalletDetailBean.ResultObjectBean.ListBean> beans) {
        // Receives the whole list of bill items, of the same type the runnable captures as its
        // bills.
        x.v(5260, this, beans);
    }

    private void getIntentData() {
        x.v(5243, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        x.v(5261, this, savedInstanceState);
    }

    private void initAdapter() {
        x.v(5246, this);
    }

    private String getCommodity() {
        return (String) x.l(5241, this);
    }

    private String getMerchant() {
        return (String) x.l(5245, this);
    }

    /**
     * Uses x.z, so the result is a primitive boolean with no cast. The list from getContents, this
     * boolean and the string from setActivityLink match, in that order, the types that the
     * MyDetailAdapter constructor takes.
     */
    private boolean setCurrentStatus() {
        return x.z(5251, this);
    }

    private String setActivityLink() {
        return (String) x.l(5248, this);
    }

    private List<Map<String, Object>> getContents() {
        return (List) x.l(5242, this);
    }

    /**
     * Takes the content list together with a list of ReduceInfo. The six setters below instead
     * take a String[] of type labels with that content list.
     */
    private void setReduceList(List<Map<String, Object>> contents, List<ReduceInfo> reduceList) {
        x.v(5256, this, contents, reduceList);
    }

    private void setCardNoAndPassWd(String[] typeArray, List<Map<String, Object>> contents) {
        x.v(5249, this, typeArray, contents);
    }

    private void setPayType(String[] typeArray, List<Map<String, Object>> contents) {
        x.v(5254, this, typeArray, contents);
    }

    private void setFavorableContent(String[] typeArray, List<Map<String, Object>> contents) {
        x.v(5252, this, typeArray, contents);
    }

    private void setReceive(String[] typeArray, List<Map<String, Object>> contents) {
        x.v(5255, this, typeArray, contents);
    }

    private void setMerchantId(String[] typeArray, List<Map<String, Object>> contents) {
        x.v(5253, this, typeArray, contents);
    }

    private void setRemark(String[] typeArray, List<Map<String, Object>> contents) {
        x.v(5257, this, typeArray, contents);
    }

    /**
     * Returns one row as a map, built from a type label and its content text. setContent takes a
     * row of the same map type with the list it goes into.
     */
    private Map<String, Object> getItem(String type, String content) {
        return (Map) x.l(5244, this, type, content);
    }

    private void setContent(List<Map<String, Object>> list, Map<String, Object> map) {
        x.v(5250, this, list, map);
    }


    protected void afterViews() {
        x.v(5258, this);
    }

    protected void initBar() {
        x.v(5259, this);
    }

    /**
     * 联系在线客服
     */
    private void contactService() {
        x.v(5239, this);
    }

    private void initView() {
        x.v(5247, this);
    }

    /**
     * Static and has no activity argument, so it depends only on the item passed. It has the same
     * signature as WalletBillStickyAdapter.getAmount but uses a different key.
     */
    public static String getAmount(WalletDetailBean.ResultObjectBean.ListBean item) {
        return (String) x.l(5240, item);
    }

}
