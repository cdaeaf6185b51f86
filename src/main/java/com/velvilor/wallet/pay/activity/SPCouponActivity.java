/*
 * Shows the vouchers passed in by the caller as a list in a window 90% of the screen width, with a
 * footer row that stands for using no voucher. Tapping a voucher marks only that voucher as
 * checked, and tapping the footer unchecks all vouchers. Either tap ends in selectCoupon, which
 * sends the whole changed list and the no-voucher flag back to the caller and closes the screen.
 * Back asks for confirmation and then closes without setting a result.
 */
package com.velvilor.wallet.pay.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPImageView;
import com.velvilor.wallet.pay.business.SPpayConstants;
import com.velvilor.wallet.pay.pay.adapter.SPCouponAdapter;
import com.velvilor.wallet.pay.pay.bean.SPVoucherBO;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券
 */
public class SPCouponActivity extends SPBaseActivity {
    /**
     * Fraction of the display width given to the window, e.g. 0.9 × 1080 px = 972 px after the int
     * cast.
     */
    private static final float SCALE = 0.9f;
    private ListView wifipay_select_coupon_list;
    private List<SPVoucherBO> data;//优惠券数据
    /**
     * True when the footer row is the current choice. It is seeded from the "select_coupon_index"
     * extra and sent back under the same key.
     */
    private boolean isNoSelectedCoupon;//是否不选优惠券
    private View footerView;
    /**
     * Check mark in the footer row. It is assigned in initView after the item listener is created,
     * but it is only read on clicks, and clicks come after initView has finished.
     */
    private SPImageView noChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager manager = this.getWindowManager();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = (int) (manager.getDefaultDisplay().getWidth() * SCALE);
        this.getWindow().setAttributes(params);
        setTitleBarVisibility(View.GONE);
        setContentView(R.layout.wifipay_activity_select_coupon);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            // Taps outside the shrunken window do not close it, so the screen ends only through a
            // choice or the back dialog. The guard calls this only above API level 11.
            setFinishOnTouchOutside(false);
        }
        // Unchecked cast, and the list may be null; both click handlers check for null before use.
        // The adapter gets this same list object, so the defaultChecked changes below appear after
        // notifyDataSetChanged.
        data = (List<SPVoucherBO>) getIntent().getSerializableExtra("coupon_list");
        isNoSelectedCoupon = getIntent().getBooleanExtra("select_coupon_index", false);
        initView();
    }

    private void initView() {
        wifipay_select_coupon_list = (ListView) findViewById(R.id.wifipay_select_card_list);
        final SPCouponAdapter adapter = new SPCouponAdapter(this, data);
        wifipay_select_coupon_list.setAdapter(adapter);
        wifipay_select_coupon_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SPAutoTrackApi.trackListView(parent, view, position);

                // Walks the whole list so that only the tapped voucher ends up checked, e.g.
                // tapping position 1 of three gives false, true, false. The footer mark and flag
                // are then cleared before the result is returned.
                if (data != null && data.get(position) != null) {
                    SPVoucherBO voucher;
                    for (int i = 0; i < data.size(); i++) {
                        voucher = data.get(i);
                        if (i == position) {
                            voucher.setDefaultChecked(true);
                        } else {
                            voucher.setDefaultChecked(false);
                        }
                        data.set(i, voucher);
                    }
                    adapter.notifyDataSetChanged();
                    noChecked.setSelected(false);
                    isNoSelectedCoupon = false;
                    selectCoupon();
                }
            }
        });

        footerView = View.inflate(this, R.layout.wifipay_activity_coupon_listview_footer, null);
        wifipay_select_coupon_list.addFooterView(footerView);
        noChecked = (SPImageView) footerView.findViewById(R.id.wifipay_coupon_item_btn);
        if (isNoSelectedCoupon) {
            noChecked.setSelected(true);
        } else {
            noChecked.setSelected(false);
        }
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPAutoTrackApi.trackViewOnClick(view);
                // Vouchers are unchecked only when the footer was not already selected. Tapping it
                // again still returns, with the list unchanged.
                if (!noChecked.isSelected()) {
                    noChecked.setSelected(true);
                    isNoSelectedCoupon = true;
                    if (data != null && data.size() > 0) {
                        SPVoucherBO voucherBO;
                        for (int i = 0; i < data.size(); i++) {
                            voucherBO = data.get(i);
                            voucherBO.setDefaultChecked(false);
                            data.set(i, voucherBO);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                selectCoupon();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Yes finishes without any setResult call, so the caller receives RESULT_CANCELED. No
        // passes a null listener and only dismisses the dialog.
        alert("", getString(R.string.wifipay_give_up_transaction), getString(R.string.wifipay_common_yes), new SPAlertDialog.onPositiveListener() {
            @Override
            public void onPositive() {
                finish();
            }
        }, getString(R.string.wifipay_common_no), null);
    }

    private void selectCoupon() {
        Intent reIntent = new Intent();
        Bundle bundle = new Bundle();
        // The whole list is sent back rather than an index; the choice is carried by the
        // defaultChecked flags and by the boolean. The result code is the request constant, not
        // RESULT_OK.
        bundle.putSerializable("select_coupon", (Serializable) data);
        bundle.putBoolean("select_coupon_index", isNoSelectedCoupon);
        reIntent.putExtras(bundle);
        setResult(SPpayConstants.REQUEST_CODE_SELECT_COUPON, reIntent);
        finish();
    }

}
