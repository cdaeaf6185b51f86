/*
 * Screen that shows a list of PayCard entries through the inner MyAdapter and handles clicks as
 * its own View.OnClickListener. Lifecycle, key, click and sort methods each forward this and their
 * arguments to x with a fixed index. The adapter methods and the comparator forward the same way,
 * each with its own index. The two static access methods let other classes get an ArrayList and an
 * int from an activity instance.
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

public class DepositSelectCardActivity extends BaseActivity implements View.OnClickListener {
    private static final float SCALE = 0.8f;
    /**
     * Starts as an empty list when the activity is constructed, so it is not null before onCreate
     * runs.
     */
    private ArrayList<PayCard> mList = new ArrayList<PayCard>();
    private MyAdapter mAdapter;
    private int selectPosition;
    private int mSqNum;

    // Resolved by name from the protected runtime
    static ArrayList access$100(DepositSelectCardActivity activity) {
        // Returns the result of x.l cast to ArrayList, which is the type of mList.
        return (ArrayList) x.l(640, activity);
    }

    static int access$300(DepositSelectCardActivity activity) {
        return x.i(641, activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        x.v(645, this, savedInstanceState);
    }

    /**
     * Android calls this instead of onCreate when an intent is delivered to an instance that
     * already exists.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        x.v(647, this,intent);
    }

    private void initView() {
        x.v(642, this);
    }

    /**
     * The boolean from x.z goes back to Android, where true means the key event was consumed and
     * the default handling, such as Back finishing the activity, does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return x.z(646, this, keyCode, event);

    }

    /**
     * BaseAdapter that the list view queries for count, items, ids and row views. Every query is
     * answered through x, and the adapter keeps only the Context it was built with.
     */
    private class MyAdapter extends BaseAdapter {
        private Context mContext;

        public MyAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return x.i(636, this);
        }

        @Override
        public Object getItem(int position) {
            return x.l(637, this, position);
        }

        @Override
        public long getItemId(int position) {
            return x.j(638, this, position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            return (View) x.l(639, this, position, convertView, parent);

        }

        /**
         * Per-row holder with an image button, an info text and a flag; nothing shown here reads
         * or sets these fields.
         */
        private class ViewHolder {
            WPImageView mCardBtn;
            TextView mCardInfo;
            boolean needReInflate;
        }
    }

    /**
     * Raw Comparator, so sorting code calls compare(Object, Object) at index 635. The PayCard
     * overload at index 634 runs only when it is called directly with PayCard arguments.
     */
    private static class DescSeqNum implements Comparator {
        public int compare(PayCard o1, PayCard o2) {
            return x.i(634, this, o1, o2);


        }

        @Override
        public int compare(Object o1, Object o2) {
            return x.i(635, this, o1, o2);
        }
    }

    private void sort(List<PayCard> list) {

        x.v(643, this, list);



    }

    /**
     * The activity itself is the click listener, so every view registered with it arrives here and
     * must be told apart by v.
     */
    @Override
    public void onClick(View v) {
        x.v(644, this, v);

    }
}
