/*
 * Activity that shows PayCard entries through the inner BaseAdapter MyAdapter, sorts them with the
 * nested comparator DescSeqNum, and overrides key and title-back handling. mList, mSqNum,
 * selectPosition, mAdapter and poundageTex are the state its methods share. Every method body
 * passes its object and arguments to x. Because MyAdapter is a non-static inner class, each
 * adapter is tied to one activity instance.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvilor.wallet.base.BaseActivity;
import com.velvilor.wallet.common.bean.PayCard;
import com.velvilor.wallet.framework.widget.WPImageView;
import com.security.inner.c8a7b1c.x;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 提现选择卡Activity
 */
public class WithdrawSelectCardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The list is created empty at construction, so it is non-null before onCreate runs.
     */
    private ArrayList<PayCard> mList = new ArrayList<>();
    private int mSqNum;
    private int selectPosition;
    private MyAdapter mAdapter;
    private String poundageTex;

    // Accessors used by the protected runtime on behalf of the inner classes
    static ArrayList access$100(WithdrawSelectCardActivity activity) {
        return (ArrayList) x.l(738, activity);
    }

    static String access$300(WithdrawSelectCardActivity activity) {
        return (String) x.l(739, activity);
    }

    static int access$400(WithdrawSelectCardActivity activity) {
        return x.i(740, activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        x.v(744, this, savedInstanceState);
    }

    private void initView() {
        x.v(741, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        x.v(746, this, intent);
    }

    /**
     * Under Activity.onKeyDown, returning true marks the key as handled, so the default handling,
     * such as closing on Back, is skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return x.z(745, this, keyCode, event);
    }

    @Override
    public boolean onTitleLeftClick() {
        // Returns a boolean from x.z in the same way as onKeyDown, for the title bar's left
        // control.
        return x.z(747, this);
    }

    private void sort(List<PayCard> payCardList) {
        x.v(742, this, payCardList);
    }

    @Override
    public void onClick(View v) {
        x.v(743, this, v);
    }

    /**
     * A raw Comparator: the typed compare(PayCard, PayCard) does not override Comparator.compare.
     * Sorting through it calls compare(Object, Object) below, which reaches x with its own number.
     */
    private static class DescSeqNum implements Comparator {
        /**
         * The private constructor still lets the enclosing activity create instances, since the
         * class is nested in it.
         */
        private DescSeqNum() {
        }

        public int compare(PayCard payCard, PayCard tagetPayCard) {
            return x.i(732, this, payCard, tagetPayCard);
        }

        @Override
        public int compare(Object o, Object o1) {
            return x.i(733, this, o, o1);
        }
    }

    /**
     * A non-static inner class, so each adapter keeps a hidden reference to the activity. mContext
     * is a separate reference passed to the constructor.
     */
    private class MyAdapter extends BaseAdapter {

        private Context mContext;

        public MyAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return x.i(734, this);
        }

        @Override
        public Object getItem(int position) {
            return x.l(735, this, position);
        }

        @Override
        public long getItemId(int position) {
            return x.j(736, this, position);
        }

        /**
         * Under BaseAdapter, convertView is either a recycled row or null. ViewHolder groups one
         * image and two text views for a row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return (View) x.l(737, this, position, convertView, parent);
        }

        private class ViewHolder {
            WPImageView mCardBtn;
            TextView mCardInfo, mRate;
        }

    }

}
