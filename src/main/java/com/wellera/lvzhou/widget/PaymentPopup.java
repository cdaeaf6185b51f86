/*
 * Lets the user pick a payment method from a list in a dimmed, full-width popup. initViews loads
 * the entries from DataServer.getPaymentData and shows them through PaymentPopAdapter. It checks
 * the first entry when the list is not empty and routes row taps to showContent, which moves the
 * check mark. The close icon dismisses the popup, and the chosen position stays in
 * mCurrentPosition without being passed out of the class.
 */
package com.wellera.lvzhou.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.PaymentPopAdapter;
import com.wellera.lvzhou.data.DataServer;
import com.wellera.lvzhou.decoration.SimpleDividerDecoration;
import com.wellera.lvzhou.model.home.PaymentModel;
import com.wellera.lvzhou.widget.popup.BasePopup;

import java.util.List;

public class PaymentPopup extends BasePopup<PaymentPopup> {

    private static final String TAG = "PaymentPopup";
    /**
     * -1 means no row has been tapped yet. The default check of row 0 in initViews does not update
     * this field, so a first tap on row 0 still calls setItemChecked.
     */
    private int mCurrentPosition = -1;
    private PaymentPopAdapter mAdapter;
    private Context mContext;
    private List<PaymentModel> mData;

    private PaymentPopup(Context context) {
        this.mContext = context;
        setContext(context);
    }

    public static PaymentPopup create(Context context) {
        return new PaymentPopup(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.layout_payment_type, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusAndOutsideEnable(false).setBackgroundDimEnable(true).setDimValue(0.5f);
    }

    @Override
    protected void initViews(View v, PaymentPopup popup) {
        ImageView iv_close = findViewById(R.id.iv_close);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        // Entries come from DataServer on each initViews call rather than from the caller, which
        // is why create takes only a context.
        mData = DataServer.getPaymentData();
        mAdapter = new PaymentPopAdapter(mData);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SimpleDividerDecoration(mContext));
        recyclerView.setAdapter(mAdapter);

        // This guard keeps setItemChecked(0) from running on an empty list.
        if (mAdapter.getItemCount() > 0) {
            mAdapter.setItemChecked(0);
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            // Guarded against repeated clicks by SingleClickAspect
            @SingleClick
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showContent(position);
            }
        });
    }

    private void showContent(int position) {
        // Tapping the row that is already current returns early. For example, tapping row 2 twice
        // calls setItemChecked(2) only once.
        if (position == mCurrentPosition) return;

        mCurrentPosition = position;

        mAdapter.setItemChecked(position);
    }


}
