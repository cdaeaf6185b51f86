/*
 * The confirm sheet built from the cashier response. It shows the product body, the amount left
 * after the coupon in use, a payment-tool row and a coupon row. Tapping either row starts a picker
 * on the owner activity for a result. The owner must pass the picked values back through
 * updatePaymentView and updateCouponView, which keep the fields and views in step. Pay, close and
 * back each dismiss the sheet first and then tell their listener; subclasses change what pay does
 * by overriding onPayClick.
 */
package com.velvilor.wallet.framework.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.velvilor.core.util.SPAmountUtil;
import com.velvilor.wallet.bizbase.bean.SPCashierType;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.pay.activity.SPCouponActivity;
import com.velvilor.wallet.pay.activity.SPSelectCardActivity;
import com.velvilor.wallet.pay.pay.bean.SPVoucherBO;
import com.velvilor.wallet.pay.pay.manager.SPNewPayHelper;
import com.velvilor.wallet.pay.pay.respone.SPCashierRespone;
import com.wellera.lvzhou.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The cashier's confirm sheet for a payment without password: product, amount to pay (the
 * coupon in use taken off), the payment tool (tap: card picker, result code 2 to the owner) and
 * the coupon (tap: coupon picker, result code 3), a pay and a close button.
 */
public class SPOrderConfirmDialog extends Dialog {
    /**
     * The constructor casts the context to an Activity, so a context that is not an Activity fails
     * with a ClassCastException.
     */
    private final Activity mOwner;
    protected final SPCashierRespone mCashier;
    /**
     * May be null, as the subclasses pass it; null skips choosing a default card.
     */
    private final ArrayList<SPPayCard> mCards;
    private List<SPVoucherBO> mVouchers;
    private boolean mNoCoupon;
    /**
     * The coupon in use. It is null when there are no coupons or when noCoupon was set.
     */
    private SPVoucherBO mDefaultVoucher;
    private SPPayCard mPayCard;
    private String mBalance;
    /**
     * The amount to pay, in fen, as a string. Only the exact text "0" counts as zero.
     */
    private String mRealAmount;
    private boolean mZeroRMB;
    /**
     * Records that the payment row was hidden because the amount was zero, so the row is shown
     * again only when this code was what hid it.
     */
    private boolean mPaymentHiddenByZero;
    private final TextView mAmount;
    private final TextView mPayment;
    private final TextView mCoupon;
    private final Button mPay;
    private onPayListener mPayListener;
    private onCloseListener mCloseListener;
    private onKeyListener mKeyListener;

    public SPOrderConfirmDialog(Context context, SPCashierRespone cashier, String prepayId, ArrayList<SPPayCard> cards,
                                List<SPVoucherBO> vouchers, boolean noCoupon, String balance) {
        super(context);
        mOwner = (Activity) context;
        mCashier = cashier;
        mCards = cards;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wifipay_dialog_pay_confirm);
        // Not cancelable, so the back key reaches the key listener below instead of silently
        // closing the sheet.
        setCancelable(false);
        mAmount = (TextView) findViewById(R.id.wifipay_confirm_amount);
        mPayment = (TextView) findViewById(R.id.wifipay_confirm_payment);
        mCoupon = (TextView) findViewById(R.id.wifipay_confirm_coupon);
        mPay = (Button) findViewById(R.id.wifipay_confirm_pay);
        ((TextView) findViewById(R.id.wifipay_confirm_product)).setText(cashier.getResultObject().getBody());
        findViewById(R.id.wifipay_confirm_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCloseListener != null) {
                    mCloseListener.onClose();
                }
            }
        });
        mPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before onPayClick runs, which holds for subclasses too.
                dismiss();
                onPayClick();
            }
        });
        mPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mOwner, SPSelectCardActivity.class);
                // The card list may be null here.
                intent.putExtra("card_list", mCards);
                intent.putExtra("select_card_type", SPCashierType.CALLAPPPAY.getType());
                intent.putExtra("sp_balance", mBalance);
                if (mPayCard != null) {
                    // DEFAULT_PAY is only put when a card is chosen.
                    intent.putExtra("DEFAULT_PAY", mPayCard.seqNum);
                }
                // Request code 2; the owner's onActivityResult has to handle it and call
                // updatePaymentView.
                mOwner.startActivityForResult(intent, 2);
            }
        });
        mCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mOwner, SPCouponActivity.class);
                // Without coupons the picker starts with no extras at all.
                if (mVouchers != null && mVouchers.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("coupon_list", (Serializable) mVouchers);
                    bundle.putBoolean("select_coupon_index", mNoCoupon);
                    intent.putExtras(bundle);
                }
                // Request code 3; the result goes back in through updateCouponView.
                mOwner.startActivityForResult(intent, 3);
            }
        });
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key release is handled, so one press does not dismiss twice. Returning
                // true consumes the key; any other key falls through to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                    if (mKeyListener != null) {
                        mKeyListener.onKeyListener();
                    }
                    return true;
                }
                return false;
            }
        });
        // The default card is picked only when a card list is given. This step runs after the
        // views and listeners are bound.
        mPayCard = cards == null ? null : SPNewPayHelper.getPayment(cashier, cards, balance);
        updatePaymentView(mPayCard, balance);
        // The coupon update runs after the payment update because it may hide the payment row when
        // the amount is zero.
        updateCouponView(noCoupon, vouchers);
    }

    protected void onPayClick() {
        if (mPayListener != null) {
            mPayListener.onPay();
        }
    }

    /** Shows the chosen payment tool; the cards are hidden when nothing is left to pay. */
    public void updatePaymentView(SPPayCard payCard, String balance) {
        mBalance = balance;
        // A null card keeps the previous choice, so it cannot clear a chosen card, but the balance
        // is always replaced. With no card at all the row shows the new-card label.
        if (payCard != null) {
            mPayCard = payCard;
        }
        mPayment.setText(mPayCard == null ? mOwner.getString(R.string.wifipay_new_card_pay_text) : mPayCard.getName(balance));
    }

    /** Takes the coupons back from the picker: the checked one lowers the amount to pay (fen). */
    public void updateCouponView(boolean noCoupon, List<SPVoucherBO> vouchers) {
        mNoCoupon = noCoupon;
        mVouchers = vouchers;
        // When noCoupon is set, no coupon is applied even if the list holds one.
        mDefaultVoucher = noCoupon ? null : SPNewPayHelper.getDefaultCoupone(vouchers);
        if (mDefaultVoucher != null) {
            // The amount to pay is taken from the coupon itself; nothing is subtracted here.
            mRealAmount = mDefaultVoucher.getActPayAmount();
            mCoupon.setText(String.format("%s -¥%s", mDefaultVoucher.getTitle(), SPAmountUtil.fenToYuan(mDefaultVoucher.getReduceAmount())));
        } else {
            mRealAmount = mCashier.getResultObject().getActPaymentAmount();
            // Without a coupon in use, the row shows the count; for example, 3 coupons give
            // "3张可用".
            mCoupon.setText(vouchers == null || vouchers.isEmpty() ? "" : vouchers.size() + "张可用");
        }
        mCoupon.setVisibility(vouchers == null || vouchers.isEmpty() ? View.GONE : View.VISIBLE);
        // "0" is zero but "0.00" is not, because this is a plain string comparison.
        mZeroRMB = "0".equals(mRealAmount);
        // If a coupon brings the amount to "0", the visible row is hidden and flagged. A later
        // coupon with a nonzero amount shows the row again, because the flag is set.
        if (mZeroRMB && mPayment.getVisibility() == View.VISIBLE) {
            mPayment.setVisibility(View.GONE);
            mPaymentHiddenByZero = true;
        } else if (!mZeroRMB && mPaymentHiddenByZero) {
            mPayment.setVisibility(View.VISIBLE);
            mPaymentHiddenByZero = false;
        }
        // A null or empty amount shows a blank line rather than a bare "¥".
        mAmount.setText(TextUtils.isEmpty(mRealAmount) ? "" : "¥" + SPAmountUtil.fenToYuan(mRealAmount));
    }

    public SPPayCard getPayCard() {
        return mPayCard;
    }

    public SPVoucherBO getDefalutVaucherBo() {
        return mDefaultVoucher;
    }

    /** The amount to pay in fen. */
    public String getRealAmount() {
        return mRealAmount;
    }

    public boolean isZeroRMB() {
        return mZeroRMB;
    }

    public void setButtonText(String text) {
        mPay.setText(text);
    }

    public void setPayListener(onPayListener listener) {
        mPayListener = listener;
    }

    public void setCloseListener(onCloseListener listener) {
        mCloseListener = listener;
    }

    public void setOnKeyListener(onKeyListener listener) {
        mKeyListener = listener;
    }

    public interface onPayListener {
        void onPay();
    }

    public interface onCloseListener {
        void onClose();
    }

    public interface onKeyListener {
        void onKeyListener();
    }
}
