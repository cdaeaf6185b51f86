/*
 * Activity whose fields hold a VoucherBO list, the chosen voucher, a no-coupon flag and several
 * views. Its package-private static methods take the activity as a parameter, letting classes in
 * the same package read or change that state. Like the lifecycle and private methods, they forward
 * to x.l, x.z or x.v under distinct numbers and cast any result.
 */
package com.velvilor.wallet.pay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.velvilor.wallet.base.BaseActivity;
import com.velvilor.wallet.framework.widget.WPImageView;
import com.velvilor.wallet.pay.newpay.bean.VoucherBO;
import com.security.inner.c8a7b1c.x;

import java.util.List;

public class CouponActivity extends BaseActivity {
    private WPImageView noChecked;
    private VoucherBO selectedVoucher;
    private View footerView;
    private List<VoucherBO> data;
    private boolean isNoSelectedCoupon;
    private ListView wifipay_select_coupon_list;
    private static final float SCALE = 0.9f;

    // Accessors used by the listener classes
    static List getData(CouponActivity activity) {
        return (List) x.l(6525, activity);
    }

    static VoucherBO getSelectedVoucher(CouponActivity activity) {
        return (VoucherBO) x.l(6526, activity);
    }

    /**
     * Returns whatever x.l gives back cast to VoucherBO, which need not be the voucher passed in.
     */
    static VoucherBO setSelectedVoucher(CouponActivity activity, VoucherBO voucher) {
        return (VoucherBO) x.l(6527, activity, voucher);
    }

    static WPImageView getNoChecked(CouponActivity activity) {
        return (WPImageView) x.l(6528, activity);
    }

    /**
     * Returns the boolean from x.z, not necessarily the flag value passed in.
     */
    static boolean setNoSelectedCoupon(CouponActivity activity, boolean noSelectedCoupon) {
        return x.z(6529, activity, noSelectedCoupon);
    }

    static void callGiveUpTransaction(CouponActivity activity, VoucherBO voucher) {
        x.v(6530, activity, voucher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        x.v(6534, this, savedInstanceState);
    }

    private void initView() {
        x.v(6532, this);
    }

    private void giveUpTransaction(VoucherBO adapterSelectedVoucher) {
        x.v(6531, this,adapterSelectedVoucher);
    }

    @Override
    public void onBackPressed() {
        // This body does not call super.onBackPressed, so the default finish happens only if x.v
        // causes it.
        x.v(6533, this);
    }

}
