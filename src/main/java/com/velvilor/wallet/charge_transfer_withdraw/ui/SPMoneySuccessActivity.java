/*
 * Shows the outcome screen after a deposit, transfer or withdrawal. onCreate binds the views, then
 * initbundle reads the SPPayResultParams passed under "payParams" and picks the flow by comparing
 * its goods-info string with three string resources. Deposit and withdraw fill the withdraw-style
 * panel, while transfer fills the other panel and branches on the result code. Each known flow
 * also requests its own bottom advert; once the advert shows, a delayed check and then a scroll
 * listener call statInScreen whenever it lies inside the ScrollView's visible area. Confirm and
 * back both end in finishProcess, which sets a per-flow result code and closes the screen.
 */
package com.velvilor.wallet.charge_transfer_withdraw.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.util.SPAmountUtil;
import com.velvilor.core.util.SPNumberUtil;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.bizbase.bean.SPPayResultParams;
import com.velvilor.wallet.bizbase.bean.SPResponseCode;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;
import com.velvilor.wallet.bizbase.store.SPStoreFactory;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.home.advert.SPAdvertHelper;
import com.velvilor.wallet.home.advert.widget.SPAdvertImageListener;
import com.velvilor.wallet.home.advert.widget.SPAdvertImageView;
import com.velvilor.wallet.home.bean.SPAdvertDetail;
import com.velvilor.wallet.home.widget.SPObservableScrollView;
import com.velvilor.wallet.home.widget.SPScrollViewListener;

public class SPMoneySuccessActivity extends SPBaseActivity {
    private SPAdvertImageView mAdvertImageView;
    private ImageView mIcon;   //图标样式
    private TextView mTvType;  //文字样式
    private View mWithdrawContent;  //提现布局内容
    private View mOtherContent;  //非提现布局内容
    private TextView mAmountTitle;  //提现的
    private TextView mAmountContent;
    private TextView mCardTitle;
    private TextView mCardContent;
    private View mTransferReason; //失败原因
    private View mPaymentDate;  //创建时间
    private Button mBack;   //返回按钮
    private Button mConfirm;
    /**
     * Raw amount string from the params, formatted with SPAmountUtil.decimalFormat wherever it is
     * shown.
     */
    private String mAmount;
    /**
     * Goods-info string that selects the flow in both initbundle and finishProcess, so it must
     * equal one of the three title resources exactly.
     */
    private String mTitle;
    private String mReason;
    private View mLine1, mLine5;
    /**
     * Generic rows reused by the transfer panel: mTv1/mTv2 hold either the failure reason or the
     * payee, mTv3/mTv4 the amount, and mTv5/mTv6 the remark.
     */
    private TextView mTv1, mTv2, mTv3, mTv4, mTv5, mTv6;
    private String mPayeeName; //收款姓名
    private String mPayeeLoginName; //收款账号
    private String mRemark; //付款备注
    private String resultCode; //结果码
    private String mBankName;
    private String mBankCode;
    /**
     * Withdrawal fee string, shown only when it is numeric and greater than zero.
     */
    private String mWithDrawRateAmount;
    private LinearLayout layout_withdrawServiceAmout;
    private TextView tv_rateAmount;
    //滑动view
    private SPObservableScrollView mScrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout holds both result panels; each show method makes one visible and hides the
        // other.
        setContentView(R.layout.wifipay_activity_payresult_success);
        setTitleLeftVisibility(View.GONE);

        mScrollView = (SPObservableScrollView) findViewById(R.id.wifipay_result_scrollview);

        mTv1 = (TextView) findViewById(R.id.wifipay_payresult_success_tv1);
        mTv2 = (TextView) findViewById(R.id.wifipay_payresult_success_tv2);
        mTv3 = (TextView) findViewById(R.id.wifipay_payresult_success_tv3);
        mTv4 = (TextView) findViewById(R.id.wifipay_payresult_success_tv4);
        mTv5 = (TextView) findViewById(R.id.wifipay_payresult_success_tv5);
        mTv6 = (TextView) findViewById(R.id.wifipay_payresult_success_tv6);

        mLine1 = findViewById(R.id.wifipay_payresult_success_line1);
        mLine5 = findViewById(R.id.wifipay_payresult_success_line5);

        mTvType = (TextView) findViewById(R.id.wifipay_payresult_success);
        // Color.parseColor throws IllegalArgumentException if the theme's text colour string
        // cannot be parsed, which would abort onCreate.
        mTvType.setTextColor(Color.parseColor(SPHostAppInfoHelper.getAppTheme().getTextColor()));

        mIcon = (ImageView) findViewById(R.id.wifipay_payresult_icon);

        mWithdrawContent = findViewById(R.id.wifipay_payresult_withdraw);
        mOtherContent = findViewById(R.id.wifipay_result_content);
        mAmountTitle = (TextView) findViewById(R.id.wifipay_payresult_amount_title);
        mAmountContent = (TextView) findViewById(R.id.wifipay_payresult_amount_content);
        mCardTitle = (TextView) findViewById(R.id.wifipay_payresult_card_title);
        mCardContent = (TextView) findViewById(R.id.wifipay_payresult_card_content);

        mTransferReason = findViewById(R.id.wifipay_payresult_reason);
        mPaymentDate = findViewById(R.id.wifipay_payresult_payment_date);
        mBack = (Button) findViewById(R.id.wifipay_btn_back);
        layout_withdrawServiceAmout = (LinearLayout) findViewById(R.id.layout_withdraw_rate);
        tv_rateAmount = (TextView) findViewById(R.id.wifipay_withdraw_rate_amount);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPAutoTrackApi.trackViewOnClick(v);
            }
        });
        mConfirm = (Button) findViewById(R.id.wifipay_btn_confirm);
        SPThemeHelper.setButtonBackGround(mConfirm);
        SPThemeHelper.setButtonTextColor(mConfirm);
        mAdvertImageView = (SPAdvertImageView) findViewById(R.id.wifipay_bottom_advert);
        // Must run after every findViewById above, because the show methods write straight into
        // these fields.
        initbundle();
    }

    private void initbundle() {
        SPPayResultParams payResultParms = null;
        try {
            // getExtras() returns null when the intent carries no extras; the resulting
            // NullPointerException is caught and rethrown with its own message, so the screen
            // fails to start.
            payResultParms = (SPPayResultParams) getIntent().getExtras().getSerializable("payParams");
        } catch (NullPointerException e) {
            throw new NullPointerException("PayResultParms\u4e3anull");
        }
        // Extras exist but hold no value under "payParams".
        if (payResultParms == null) {
            throw new IllegalArgumentException("\u542f\u52a8\u8be5Activity\u9700\u8981type");
        }
        mTitle = payResultParms.getGoodsInfo();
        mAmount = payResultParms.getmOrderAmountOld();
        mBankCode = payResultParms.getCardNo();
        mBankName = payResultParms.getBankName();
        mWithDrawRateAmount = payResultParms.getWithDrawRateAmount();
        String advertId = null;
        // Comparison is against localized resource strings. A title matching none of them sets no
        // title text, shows neither panel change nor advert, and later finishes without setResult.
        if (TextUtils.equals(mTitle, getString(R.string.wifipay_deposit_title))) {
            setTitleContent(getString(R.string.wifipay_deposit_result_title));
            showDeposit();
            advertId = SPAdvertHelper.ADVERT_DEPOSIT_BOTTOM_ID;
        } else if (TextUtils.equals(mTitle, getString(R.string.wifipay_transfer_title))) {
            setTitleContent(getString(R.string.wifipay_transfer_result_title));
            showTransfer(payResultParms);
            advertId = SPAdvertHelper.ADVERT_TRANSFER_BOTTOM_ID;
        } else if (TextUtils.equals(mTitle, getString(R.string.wifipay_withdraw_title))) {
            setTitleContent(getString(R.string.wifipay_withdraw_result_title));
            showWithdraw();
            advertId = SPAdvertHelper.ADVERT_WITHDRAW_BOTTOM_ID;
        }
        // advertId is still null when no flow matched, so no advert request is made.
        if (!TextUtils.isEmpty(advertId)) {
            SPAdvertHelper advertHelper = new SPAdvertHelper(this, new SPAdvertImageListener() {
                @Override
                public void onLoadSuccess(String adFlag, SPAdvertDetail detail) {
                    // Advert data arrives here and is passed on to the image view together with a
                    // show listener.
                    notifyAdvert(detail);
                }
            });
            advertHelper.handleAdvert(advertId);
        }

    }

    private void notifyAdvert(SPAdvertDetail detail) {
        SPAdvertImageView.AdvertImageShowListener listener = new SPAdvertImageView.AdvertImageShowListener() {
            @Override
            public void onShow() {
                // Called when the advert view reports it is shown; visibility is only checked from
                // this point on.
                handleInScreen();
            }
        };
        mAdvertImageView.notifyAdvert(detail, listener);
    }

    private void handleInScreen() {
        // 广告刚加载出来时,可能位置不对,所以此时去获取位置,有可能没有还在bottom位置,所以延迟一段时间去获取位置
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isVisibleInScreen()) {
                    mAdvertImageView.statInScreen();
                } else {
                    // 监听ScrollView的滚动
                    mScrollView.setScrollViewListener(new SPScrollViewListener() {
                        @Override
                        public void onScrollChanged(SPObservableScrollView scrollView,
                                                    int x, int y, int oldX, int oldY) {
                            if (isVisibleInScreen()) {
                                mAdvertImageView.statInScreen();
                            }
                        }
                    });
                }
            }
        }, 500);
    }


    /**
     * 广告位是否在ScrollView的可视区域内可见
     */
    private boolean isVisibleInScreen() {
        // A missing or hidden advert view counts as not visible.
        if (mAdvertImageView != null && mAdvertImageView.isVisible()) {
            Rect mRect = new Rect();
            // 查看scrollview的可视区域，并获得在屏幕中的位置信息(left,top,right,bottom)
            mScrollView.getHitRect(mRect);
            // 获得该广告位在可视区域的可见组件
            return mAdvertImageView.getLocalVisibleRect(mRect);
        }
        return false;
    }

    /**
     * 显示充值布局
     */
    private void showDeposit() {
        mOtherContent.setVisibility(View.GONE);
        mWithdrawContent.setVisibility(View.VISIBLE);

        // tintBitmap may return null; the untinted drawable is then set as the background instead
        // of the image.
        Bitmap bitmap = SPThemeHelper.tintBitmap(R.drawable.wifipay_wallet_pay_result_success_out);
        if (bitmap != null) {
            mIcon.setImageBitmap(bitmap);
        } else {
            mIcon.setBackgroundResource(R.drawable.wifipay_wallet_pay_result_success_out);
        }
        mTvType.setText(getString(R.string.wifipay_deposit_success));
        // Empty or null bank fields become "" so the concatenation below never prints "null"; e.g.
        // name "X Bank" and code "1234" give "X Bank", the tail-number label, then "1234".
        if (TextUtils.isEmpty(mBankName)) {
            mBankName = "";
        }
        if (TextUtils.isEmpty(mBankCode)) {
            mBankCode = "";
        }
        mCardContent.setText(mBankName + getString(R.string.wifipay_withdraw_card_tail_number)
                + mBankCode);
        mCardTitle.setText(getString(R.string.wifipay_bank_card));
        // Prefixes a fixed currency symbol to the formatted amount.
        mAmountContent.setText("\u00a5" + SPAmountUtil.decimalFormat(mAmount));
        mAmountTitle.setText(getString(R.string.wifipay_face_pay_amount_note));

        // Confirm only finishes; deposit has no back-button handling of its own.
        setConfirmClick();
    }

    /**
     * 显示转账提示
     */
    private void showTransfer(SPPayResultParams payResultParms) {
        mOtherContent.setVisibility(View.VISIBLE);
        mWithdrawContent.setVisibility(View.GONE);

        // mReason and mRemark (in transferRemark) both come from the same remark field; it is
        // shown as the reason on failure and as the note on success.
        if (payResultParms != null) {
            mReason = payResultParms.remark;
            resultCode = payResultParms.resultCode;
        }
        // Three outcomes: SUCCESS, a group of network-style error codes (IO, HTTPS, timeout,
        // execution), and every other code, which is treated as a failure with a reason.
        if (!TextUtils.isEmpty(resultCode) && SPResponseCode.SUCCESS.getCode().equals(resultCode)) {
            Bitmap bitmap = SPThemeHelper.tintBitmap(R.drawable.wifipay_wallet_pay_result_success_out);
            if (bitmap != null) {
                mIcon.setImageBitmap(bitmap);
            } else {
                mIcon.setBackgroundResource(R.drawable.wifipay_wallet_pay_result_success_out);
            }
            // The transfer speed saved in the global store under "TRANSFER_TIME" picks the suffix
            // in brackets; any other value leaves mTvType with its layout text.
            String type = SPStoreFactory.globalStore().get("TRANSFER_TIME");
            if ("REAL_TIME".equals(type)) {
                String title = getString(R.string.wifipay_transfer_success_title);
                String start = getString(R.string.real_time);
                mTvType.setText(title + "(" + start + ")");
            } else if ("DELAY_2_HOURS".equals(type)) {
                String title = getString(R.string.wifipay_transfer_success_title);
                String start = getString(R.string.delay_2_hours);
                mTvType.setText(title + "(" + start + ")");
            } else if ("DELAY_24_HOURS".equals(type)) {
                String title = getString(R.string.wifipay_transfer_success_title);
                String start = getString(R.string.delay_24_hours);
                mTvType.setText(title + "(" + start + ")");
            }
            // The payee name is written before the remark; it reuses mTv1/mTv2, which the failure
            // branches use for the reason.
            transferPayeeName(payResultParms);
            transferRemark(payResultParms);
            mBack.setVisibility(View.GONE);
            setConfirmClick();
        } else if ((!TextUtils.isEmpty(resultCode) && SPResponseCode.IOEXC.getCode().equals(resultCode))
                || SPResponseCode.HTTPSEXC.getCode().equals(resultCode)
                || SPResponseCode.TIMEOUTEXC.getCode().equals(resultCode)
                || SPResponseCode.EXECEXCEPTION.getCode().equals(resultCode)) {
            // Network-style errors show a "not complete" state with a fixed message rather than
            // the server reason, keep the normal confirm action and hide back.
            mIcon.setBackgroundResource(R.drawable.wifipay_wallet_pay_result_fail);
            mTvType.setText(getString(R.string.wifipay_no_complete));
            mTvType.setTextColor(getResources().getColor(R.color.wifipay_color_ff9c00));
            mTransferReason.setVisibility(View.VISIBLE);
            mTv1.setText(getString(R.string.wifipay_transfer_reason));
            mTv2.setText(getString(R.string.wifipay_please_sure_bill));
            mBack.setVisibility(View.GONE);
            setConfirmClick();
        } else {
            // Other codes show the remark as the failure reason and show the back button.
            mIcon.setBackgroundResource(R.drawable.wifipay_wallet_pay_result_fail);
            mTvType.setText(getString(R.string.wifipay_transfer_fail_title));
            mTvType.setTextColor(getResources().getColor(R.color.wifipay_color_ff9c00));
            mTransferReason.setVisibility(View.VISIBLE);
            mTv1.setText(getString(R.string.wifipay_transfer_reason));
            mTv2.setText(mReason);
            mConfirm.setText(getString(R.string.wifipay_transfer_again));
            // Relabelled as "transfer again", yet this listener does exactly what setConfirmClick
            // installs: track the click and finish.
            mConfirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    SPAutoTrackApi.trackViewOnClick(v);
                    finishProcess();
                }
            });
            mBack.setVisibility(View.VISIBLE);
        }
        // Written for all three outcomes, after the branch.
        mTv3.setText(getString(R.string.wifipay_transfer_to_amount));
        mTv4.setText("\u00a5" + SPAmountUtil.decimalFormat(mAmount));
    }

    /**
     * 设置转账收款人姓名
     */
    private void transferPayeeName(SPPayResultParams payResultParms) {
        if (payResultParms != null) {
            mPayeeName = payResultParms.payeeName;
            mPayeeLoginName = payResultParms.loginName;
        }
        // The masked payee name is shown; an empty one falls back to the login name. If both are
        // empty, the rows keep their layout text.
        if (!TextUtils.isEmpty(mPayeeName)) {
            // Masks the first character only, e.g. "Alice" becomes "*lice" and a one-letter name
            // becomes "*".
            String tempName = "*" + mPayeeName.substring(1);
            mTv1.setText(getString(R.string.wifipay_payee_account));
            mTv2.setText(tempName);
        } else if (!TextUtils.isEmpty(mPayeeLoginName)) {
            mTv1.setText(getString(R.string.wifipay_payee_account));
            mTv2.setText(mPayeeLoginName);
        }
    }

    /**
     * 设置转账备注
     */

    private void transferRemark(SPPayResultParams payResultParms) {
        if (payResultParms != null) {
            mRemark = payResultParms.remark;
        }
        // The remark row and its divider appear only when the remark is non-empty.
        if (!TextUtils.isEmpty(mRemark)) {
            mPaymentDate.setVisibility(View.VISIBLE);
            mTv5.setText(getString(R.string.wifipay_transfer_mark));
            mTv6.setText(mRemark);
            mLine5.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 显示提现布局
     */
    private void showWithdraw() {
        mOtherContent.setVisibility(View.GONE);
        mWithdrawContent.setVisibility(View.VISIBLE);
        Bitmap bitmap = SPThemeHelper.tintBitmap(R.drawable.wifipay_wallet_withdraw_submit_out);
        if (bitmap != null) {
            mIcon.setImageBitmap(bitmap);
        } else {
            mIcon.setBackgroundResource(R.drawable.wifipay_wallet_withdraw_submit_out);
        }
        mTvType.setText(getString(R.string.wifipay_withdraw_apply_for));
        // Null fields are swapped for "" inline here, leaving mBankName and mBankCode themselves
        // unchanged.
        mCardContent.setText((mBankName == null ? "" : mBankName) + getString(R.string.wifipay_withdraw_card_tail_number)
                + (mBankCode == null ? "" : mBankCode));
        mCardTitle.setText(getString(R.string.wifipay_debit_card));
        mAmountContent.setText("\u00a5" + SPAmountUtil.decimalFormat(mAmount));
        mAmountTitle.setText(getString(R.string.wifipay_withdraw_amount));
        // Checks run left to right, so Float.valueOf is reached only after isNumber passes; e.g.
        // "0.50" shows the fee row, while "0", "" or "abc" keep it hidden.
        if ((!TextUtils.isEmpty(mWithDrawRateAmount))&&(SPNumberUtil.isNumber(mWithDrawRateAmount))&&(Float.valueOf(mWithDrawRateAmount)>0)){
            layout_withdrawServiceAmout.setVisibility(View.VISIBLE);
            tv_rateAmount.setText("\u00a5" + SPAmountUtil.decimalFormat(mWithDrawRateAmount));
        }
        setConfirmClick();
    }

    /**
     * 设置确定按钮的监听
     */
    private void setConfirmClick() {
        // Shared by all three flows; each click is tracked before the screen closes.
        mConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SPAutoTrackApi.trackViewOnClick(v);
                finishProcess();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The system back key also goes through finishProcess, so with an empty title it does
        // nothing.
        finishProcess();
    }

    /**
     * 结束当前activity
     */
    private void finishProcess() {
        // With no title the screen stays open, since neither a result nor finish() is issued.
        if (TextUtils.isEmpty(mTitle)) {
            return;
        }
        // Each flow returns its own result code to the caller; a title matching none of the three
        // finishes without setting one.
        if (TextUtils.equals(mTitle, getString(R.string.wifipay_deposit_title))) {
            setResult(50001);
        } else if (TextUtils.equals(mTitle, getString(R.string.wifipay_transfer_title))) {
            setResult(50002);
        } else if (TextUtils.equals(mTitle, getString(R.string.wifipay_withdraw_title))) {
            setResult(50003);
        }
        finish();
    }
}
