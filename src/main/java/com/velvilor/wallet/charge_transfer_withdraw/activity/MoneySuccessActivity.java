/*
 * Result screen with many text, line, button and layout fields, string fields for payee, amount,
 * bank, fee and reason values, an AdvertImageView and an ObservableScrollView. onCreate, onKeyDown
 * and each private helper forward this and their arguments to x, each with a fixed index. The six
 * static access methods let the helper classes MoneySuccessActivity$1 to $6 reach the activity
 * through x. Those helpers are click listeners, an advert load listener, an advert show listener
 * and a Runnable whose nested scroll listener reports scroll offsets.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvilor.wallet.base.BaseActivity;
import com.velvilor.wallet.common.bean.PayResultParms;
import com.velvilor.wallet.framework.widget.ObservableScrollView;
import com.velvilor.wallet.home.advert.bean.AdvertDetail;
import com.velvilor.wallet.home.advert.widget.AdvertImageView;
import com.security.inner.c8a7b1c.x;

public class MoneySuccessActivity extends BaseActivity {

    private TextView mTvType;
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    private TextView mTv4;
    private TextView mTv5;
    private TextView mTv6;
    private View mLine1;
    private View mLine5;
    private View mOtherContent;
    private Button mBack;
    private Button mConfirm;

    private String mPayeeName;
    private String mTitle;
    private String mPayeeLoginName;
    private String mRemark;
    /**
     * java.lang.String written in full is the same type as the plain String fields around it.
     */
    private java.lang.String mAmount;
    private java.lang.String mBankCode;
    private java.lang.String mBankName;
    private LinearLayout layout_withdrawServiceAmout;
    private String mWithDrawRateAmount;
    private ImageView mIcon;
    private TextView tv_rateAmount;
    private TextView mAmountTitle;
    private TextView mAmountContent;
    private TextView mCardTitle;
    private TextView mCardContent;
    private View mTransferReason;
    private View mPaymentDate;
    private View mWithdrawContent;
    private AdvertImageView mAdvertImageView;
    private ObservableScrollView mScrollView;
    private String resultCode;
    private String mReason;

    // Resolved by name from the protected runtime
    static void access$000(MoneySuccessActivity activity, AdvertDetail advertDetail) {
        x.v(662, activity, advertDetail);
    }

    static void access$100(MoneySuccessActivity activity) {
        x.v(663, activity);
    }

    /**
     * Returns a boolean from x.z, the same return type as isVisibleInScreen.
     */
    static boolean access$200(MoneySuccessActivity activity) {
        return x.z(664, activity);
    }

    /**
     * The returned object is cast to AdvertImageView, the type of mAdvertImageView.
     */
    static AdvertImageView access$300(MoneySuccessActivity activity) {
        return (AdvertImageView) x.l(665, activity);
    }

    /**
     * The returned object is cast to ObservableScrollView, the type of mScrollView, which
     * MoneySuccessActivity$4$1 listens to.
     */
    static ObservableScrollView access$400(MoneySuccessActivity activity) {
        return (ObservableScrollView) x.l(666, activity);
    }

    static void access$500(MoneySuccessActivity activity) {
        x.v(667, activity);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        x.v(679, this, savedInstanceState);
    }


    /**
     * The result of x.z is returned to Android; true stops the default key handling, such as Back
     * closing the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return x.z(680, this, keyCode, event);
    }


    /**
     * Receives a PayResultParms, as do transferPayeeName and transferRemark below; showWithdraw
     * and showDeposit take no arguments.
     */
    private void showTransfer(PayResultParms parms) {
        x.v(675, this, parms);

    }

    private void transferPayeeName(PayResultParms parms) {
        x.v(677, this, parms);

    }

    private void transferRemark(PayResultParms parms) {
        x.v(678, this, parms);

    }

    private void showWithdraw() {
        x.v(676, this);
    }

    private void showDeposit() {
        x.v(674, this);
    }

    private void setConfirmClick() {
        x.v(673, this);
    }

    private void initbundle() {
        x.v(670, this);
    }

    private void goHome() {
        x.v(668, this);

    }

    private void notifyAdvert(AdvertDetail advertDetail) {
        x.v(672, this, advertDetail);
    }

    /**
     * Its boolean comes from x.z at index 671.
     */
    private boolean isVisibleInScreen() {
        return x.z(671, this);

    }

    private void handleInScreen() {
        x.v(669, this);
    }
}
