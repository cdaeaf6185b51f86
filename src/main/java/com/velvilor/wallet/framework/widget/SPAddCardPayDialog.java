/*
 * A variant of the confirm sheet used for paying with a new bank card. It hides the payment-tool
 * row, relabels the pay button, and re-routes the base's pay, close and back-key events to its own
 * listener types. Cards and balance go to the base as null, so no pay card is picked. On pay, the
 * listener gets the coupon in use as a one-element list, or null when no coupon is in use.
 */
package com.velvilor.wallet.framework.widget;

import android.view.View;

import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.pay.bean.SPStartPayParams;
import com.velvilor.wallet.pay.pay.bean.SPVoucherBO;
import com.velvilor.wallet.pay.pay.respone.SPCashierRespone;
import com.wellera.lvzhou.R;

import java.util.Collections;
import java.util.List;

/**
 * Shown when the balance can't cover the amount: the order with its coupons, and a button to pay
 * with a new bank card (the listener gets the coupons).
 */
public class SPAddCardPayDialog extends SPOrderConfirmDialog {
    private onPayListener mAddCardListener;
    private onCloseListener mCloseListener;
    private onKeyListener mKeyListener;

    public SPAddCardPayDialog(SPBaseActivity activity, SPStartPayParams payParams, List<SPVoucherBO> vouchers, boolean noCoupon,
                              SPCashierRespone cashier, String prepayId) {
        // With null cards the base skips choosing a default card. Its row then shows the new-card
        // label before this constructor hides it.
        super(activity, cashier, prepayId, null, vouchers, noCoupon, null);
        findViewById(R.id.wifipay_confirm_payment).setVisibility(View.GONE);
        setButtonText(activity.getString(R.string.wifipay_new_card_pay_text));
        // The argument has the base's interface type, so this call reaches the base's setter and
        // not the one below. The forwarder reads mCloseListener at close time, so the caller can
        // set it after construction.
        setCloseListener(new SPOrderConfirmDialog.onCloseListener() {
            @Override
            public void onClose() {
                if (mCloseListener != null) {
                    mCloseListener.onClose();
                }
            }
        });
        setOnKeyListener(new SPOrderConfirmDialog.onKeyListener() {
            @Override
            public void onKeyListener() {
                if (mKeyListener != null) {
                    mKeyListener.onKeyListener();
                }
            }
        });
    }

    /**
     * Replaces the base's pay handling. The base has already dismissed the dialog before this
     * runs.
     */
    @Override
    protected void onPayClick() {
        if (mAddCardListener != null) {
            // No coupon gives null rather than an empty list. singletonList is immutable, so the
            // listener must not add to it.
            mAddCardListener.onPay(getDefalutVaucherBo() == null ? null : Collections.singletonList(getDefalutVaucherBo()));
        }
    }

    public void setPayListener(onPayListener listener) {
        mAddCardListener = listener;
    }

    public void setCloseListener(onCloseListener listener) {
        mCloseListener = listener;
    }

    public void setOnKeyListener(onKeyListener listener) {
        mKeyListener = listener;
    }

    public interface onPayListener {
        void onPay(List<SPVoucherBO> voucherIds);
    }

    public interface onCloseListener {
        void onClose();
    }

    public interface onKeyListener {
        void onKeyListener();
    }
}
