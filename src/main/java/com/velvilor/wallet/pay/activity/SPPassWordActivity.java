/*
 * Runs a slide-up payment sheet that collects a payment password, shows the payable amount with
 * any discount and voucher, and chooses the payment method before it sends an authorization pay
 * request. Intent extras read in getParams_2 feed updateView, which calls showPayMethod to pick a
 * card or start new-card binding, and then payUpdateView to fill in the header amounts. One
 * slide-down animation serves every exit: the mAniType value set before each startAnimation(mDown)
 * decides, in the animation listener, whether to pay, close, or open the card or coupon picker.
 * Picker results come back through onActivityResult, and bind-card results end in toAuthPay.
 */
package com.velvilor.wallet.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.util.SPAmountUtil;
import com.velvilor.core.util.SPNumberUtil;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.imageloader.SPEasyImageLoader;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bindcard.bean.BindCardResponse;
import com.velvilor.wallet.bizbase.bean.SPCashierType;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.analysis_tool.SPEventConstants;
import com.velvilor.wallet.framework.widget.SPImageButton;
import com.velvilor.wallet.framework.widget.SPSafeKeyboard;
import com.velvilor.wallet.framework.widget.SPSixInputBox;
import com.velvilor.wallet.pay.bean.SPStartPayParams;
import com.velvilor.wallet.pay.business.SPPayListener;
import com.velvilor.wallet.pay.business.SPpayConstants;
import com.velvilor.wallet.pay.pay.bean.SPAuthPayRequest;
import com.velvilor.wallet.pay.pay.bean.SPCashierResultObject;
import com.velvilor.wallet.pay.pay.bean.SPCouponDetails;
import com.velvilor.wallet.pay.pay.bean.SPDiscountDetails;
import com.velvilor.wallet.pay.pay.bean.SPIBindCardPayCallBack;
import com.velvilor.wallet.pay.pay.bean.SPVoucherBO;
import com.velvilor.wallet.pay.pay.manager.SPNewPayCatHelper;
import com.velvilor.wallet.pay.pay.manager.SPNewPayHelper;
import com.velvilor.wallet.pay.pay.respone.SPCashierRespone;
import com.velvilor.wallet.pay.pay.util.SPSDKPayResultCallBack;
import com.velvilor.wallet.user.business.SPPreRetrievePP;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements the keyboard, six-digit box, pay-flow, password-retrieval and bind-card callback
 * interfaces, so each of those components reports back to this one activity.
 */
public class SPPassWordActivity extends SPBaseActivity implements View.OnClickListener, SPSafeKeyboard.onPasswordChanged, SPSixInputBox.onCompletedListener, SPPayListener, SPPreRetrievePP.onListener, SPIBindCardPayCallBack {
    private FrameLayout mBankLogoBg;
    private View mContainer;
    private TextView mCardInfoText;
    private ImageView mImageLogo, mSelectArrow;
    private SPSafeKeyboard mKeyboard;
    private SPSixInputBox mInputBox;
    /**
     * Set only in onCompleted on success and read by startNewPay once the slide-down animation has
     * ended, so it holds the password between those two steps.
     */
    private String mPWDBuffer; // keep password
    private TextView mProductName, mProductAmount;
    /**
     * Set to true when a picker is launched, so that onStart does not replay the entry animation
     * on return; in the code shown, only selectPaymentBack sets it back to false.
     */
    private boolean mIsSelectCard;
    /**
     * Balance text from the "sp_balance" extra; it is passed through SPAmountUtil.yuanToFen before
     * it is compared with the server amounts, which are parsed as plain integers.
     */
    private String mBalance;
    /**
     * Cashier response from the "prePayInfo" extra; when it or its result object is null,
     * showPayMethod falls back to the product amount in mPayParams.
     */
    private SPCashierRespone mCashInfo;
    private PreOrderRespone mOrderInfo;
    private View mRootView;
    private View mSelectCardContainer;
    private View mDivider;

    private View tv_coupon_line, tv_discount_line;
    private TextView tv_coupon_title;
    private TextView tv_coupon_discount;
    private RelativeLayout rl_coupon;
    /*优惠活动*/
    private TextView tv_pay_total;
    private TextView tv_discounts;
    private RelativeLayout rl_discounts;
    /*计算点击红包后实付金额*/
    private String realAmount;
    /**
     * From the "isdefault" extra; startNewPay turns it into result code "true" or "false" on
     * mCashInfo.
     */
    private boolean isDefaultOpen;
    /**
     * From the "isSecret" extra; when it is true, startNewPay marks the request to sign the
     * no-password contract.
     */
    private boolean isFromSecretSigin;
    /**
     * Voucher picked by SPNewPayHelper.getDefaultCoupone from voucherBOList; its pay amount
     * overrides the other amounts, and its id is sent with both pay requests.
     */
    private SPVoucherBO defalutVaucherBo;
    private List<SPVoucherBO> voucherBOList;
    /*是否选择不用红包*/
    private boolean isNoSelectedCoupon;
    /*实付金额是否为0*/
    private boolean isZeroRMB;
    /*是否隐藏密码键盘*/
    private boolean hidePassword;
    /**
     * Values stored in mAniType; onAnimationEnd switches on them once mDown finishes.
     */
    private static final int ANI_TYPE_ENTRY = 0;
    private static final int ANI_TYPE_CLOSE = 1;
    private static final int ANI_TYPE_PAY = 3;
    private static final int ANI_TYPE_SELECT_PAYMENT = 4;
    private static final int ANI_TYPE_SELECT_COUPON = 5;

    /**
     * Starts at ENTRY, so a slide-down that ends before any action has set a type does nothing.
     */
    private int mAniType = ANI_TYPE_ENTRY;
    /**
     * Only mDown gets mAnimationListener in initView; mUp has no listener, so every transition is
     * driven by a slide-down ending.
     */
    protected Animation mDown;
    protected Animation mUp;
    /**
     * This is the same list object as mPayParams.cards; showPayMethod changes entries and sorts
     * the list in place, so those changes are visible through mPayParams too.
     */
    private ArrayList<SPPayCard> mCardList;
    private SPStartPayParams mPayParams;
    /**
     * True from the start of a close animation until it ends; onBackPressed reads it so that a
     * second back press during that animation goes to the default back handling.
     */
    private boolean isBackAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //关闭截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setTitleBarVisibility(View.GONE);
        setTransparentStatusBar(this, Color.parseColor("#00000000"));
        setContentView(R.layout.wifipay_activity_password);
        initView();
    }

    private void initView() {
        // Plays the up animation as the window enters; initView runs inside onCreate, so this
        // applies to the first launch only.
        overridePendingTransition(R.anim.wifipay_anim_up, 0);
        mUp = AnimationUtils.loadAnimation(this, R.anim.wifipay_anim_up);
        mDown = AnimationUtils.loadAnimation(this, R.anim.wifipay_anim_down);
        mRootView = findViewById(R.id.wifipay_password_cashier_root);
        mContainer = findViewById(R.id.wifipay_password_cashier_container);
        mSelectCardContainer = findViewById(R.id.wifipay_password_card_container);
        mCardInfoText = (TextView) findViewById(R.id.wifipay_card_item_info);
        mImageLogo = (ImageView) findViewById(R.id.wifipay_bank_logo);
        mSelectArrow = (ImageView) findViewById(R.id.wifipay_card_item_arrow);
        mKeyboard = (SPSafeKeyboard) findViewById(R.id.wifipay_password_keyboard);
        mInputBox = (SPSixInputBox) findViewById(R.id.wifpay_password_safe_input);
        SPImageButton mBack = (SPImageButton) findViewById(R.id.wifipay_password_cashier_back);
        SPImageButton mClose = (SPImageButton) findViewById(R.id.wifipay_password_cashier_close);
        mProductName = (TextView) findViewById(R.id.wifipay_password_product_name);
        mProductAmount = (TextView) findViewById(R.id.wifipay_password_product_amount);
        tv_pay_total = (TextView) findViewById(R.id.tv_pay_total);
        tv_discounts = (TextView) findViewById(R.id.tv_discounts);
        rl_discounts = (RelativeLayout) findViewById(R.id.rl_discounts);
        rl_coupon = (RelativeLayout) findViewById(R.id.rl_coupon);
        tv_coupon_discount = (TextView) findViewById(R.id.tv_coupon_discounts);
        tv_coupon_title = (TextView) findViewById(R.id.tv_coupon_title);
        tv_coupon_line = findViewById(R.id.tv_coupon_line);
        tv_discount_line = findViewById(R.id.tv_discount_line);
        TextView mFoundBtn = (TextView) findViewById(R.id.wifipay_password_found);
        mBankLogoBg = (FrameLayout) findViewById(R.id.wifipay_bank_logo_container);
        mDivider = findViewById(R.id.wifipay_password_divider);

        mBack.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mFoundBtn.setOnClickListener(this);
        mSelectCardContainer.setOnClickListener(this);
        rl_coupon.setOnClickListener(this);
        mInputBox.setListener(this);
        mKeyboard.setListener(this);
        // The listener goes only on mDown because the close, pay and navigation steps all run
        // after the sheet has slid out.
        mDown.setAnimationListener(mAnimationListener);
        // Runs last because updateView and showPayMethod write to the views looked up above.
        getParams_2();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent must come before getParams_2, which reads its extras through getIntent;
        // without it, a reused activity would show the old order.
        super.onNewIntent(intent);
        setIntent(intent);
        getParams_2();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Each time the activity becomes visible, for example on return from a picker, any
        // half-typed password is cleared and the keyboard is reset.
        try {
            if (mKeyboard != null) {
                clearPwd();
                mKeyboard.init();
                // The sheet is shown again only when no picker is pending and the root is hidden,
                // so returning from the card picker is left to selectPaymentBack.
                if (!mIsSelectCard && mRootView.getVisibility() != View.VISIBLE) {
                    mRootView.setVisibility(View.VISIBLE);
                    mContainer.setVisibility(View.VISIBLE);
                    mContainer.startAnimation(mUp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every extra and then rebuilds the views; updateView dereferences mPayParams, so the
     * "payParams" extra must be present.
     */
    private void getParams_2() {
        Intent intent = getIntent();
        mPayParams = (SPStartPayParams) intent.getSerializableExtra("payParams");
        //是否默认
        isDefaultOpen = intent.getBooleanExtra("isdefault", false);
        mOrderInfo = (PreOrderRespone) intent.getSerializableExtra("preOrderInfo");
        mCashInfo = (SPCashierRespone) intent.getSerializableExtra("prePayInfo");
        isFromSecretSigin = intent.getBooleanExtra("isSecret", false);
        // Sends a tracking event for the loaded cashier data before any view is updated.
        SPNewPayCatHelper.getInstance().catLoadingNative(this,mCashInfo);
        mBalance = intent.getStringExtra("sp_balance");
        updateView();
    }

    /**
     * Runs for the card picker's result; a null card keeps the current chosenCard and only
     * refreshes the display.
     */
    private void selectPaymentBack(SPPayCard payCard) {
        mIsSelectCard = false;
        /*选择新卡支付时走绑卡流程，否则更新显示的支付方式*/
        if (payCard != null && !TextUtils.isEmpty(payCard.desc) && payCard.desc.equals(getResources().getString(R.string.wifipay_new_card_pay_text))) {
            bindCardPay();
        } else {
            if (payCard != null) {
                mPayParams.chosenCard = payCard;
            }
            displayPayMethod(this, mPayParams.chosenCard, mCardInfoText, mBankLogoBg, mImageLogo);
            if (mRootView.getVisibility() != View.VISIBLE) {
                mRootView.setVisibility(View.VISIBLE);
                mContainer.setVisibility(View.VISIBLE);
                mContainer.startAnimation(mUp);
            }
        }
    }

    /**
     * 调用新卡流程
     */
    private void bindCardPay() {
        // Starts the shared bind-card flow for scene "new_pay" with biz code "DEFAULT_PAY"; the
        // merchant id is set only when cashier data exists.
        SPBindCardParam bindCardParams = new SPBindCardParam();
        bindCardParams.setBindcardVerify("bindcard_need_verify");
        if (mCashInfo != null) {
            bindCardParams.setBindCardScene("new_pay");
            bindCardParams.setMerchantId(mCashInfo.getResultObject().getMchId());
        }
        bindCardParams.setBizCode("DEFAULT_PAY");
        SPUniqueBizServiceHelper.startBindCardProcess(this, bindCardParams, new SPWalletInterface.SPIGenericResultCallback() {
            @Override
            public void onResponse(int code, String message, Map<String, Object> ext) {
                // Code 0 continues only when ext holds a BindCardResponse under
                // "KEY_CALLBACK_DATA"; code 0 without that object does nothing.
                if (code == 0) {
                    if (ext != null) {
                        Object info = ext.get("KEY_CALLBACK_DATA");
                        if (info instanceof BindCardResponse) {
                            BindCardResponse params = (BindCardResponse) info;
                            // An exception thrown while the auth request is being built is
                            // reported as a user cancel (-3, callback number "0023"), the same
                            // report as a failed bind.
                            try {
                                toAuthPay(params);
                            } catch (Exception e) {
                                dismissProgress();
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("callback_number", "0023");
                                SPSDKPayResultCallBack.payCallBack(SPPassWordActivity.this, -3, "用户取消", map);
                            }
                        }
                    }
                } else {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("callback_number", "0023");
                    SPSDKPayResultCallBack.payCallBack(SPPassWordActivity.this, -3, "用户取消", map);
                }
            }
        }, false);
    }

    /**
     * 显示支付方式，根据优惠金额，支付金额和余额之间的关系，
     * 选择支付方式，如果满足支付条件则用余额支付，否则用新卡支付
     */
    private void showPayMethod() {

        // Stays 0 when the balance is blank or not an integer, so any positive payable amount then
        // counts as more than the balance.
        int currentBalance = 0;
        List<SPDiscountDetails> disCountList = null;
        String discountAmount = null;
        SPPayCard cardInfo = null;
        if (mCashInfo != null && mCashInfo.getResultObject() != null) {
            disCountList = mCashInfo.getResultObject().getDiscountDetails();
            discountAmount = mCashInfo.getResultObject().getActPaymentAmount();
        }
        if (!TextUtils.isEmpty(mBalance)) {
            String temp = SPAmountUtil.yuanToFen(mBalance);
            if (SPNumberUtil.isInteger(temp)) {
                currentBalance = Integer.valueOf(temp);
            } else {
                currentBalance = 0;
            }
        } else {
            currentBalance = 0;
            SPLog.d("PAY_COMMON_TAG", "服务端金额返回异常");
        }
        /*只有一张卡时*/
        if (mCardList != null && mCardList.size() == 1) {
            /*新老交易通路区分*/
            if (mCashInfo != null && mCashInfo.getResultObject() != null) {
                // For a single card, the amount checked is chosen in this order: default voucher
                // first, then discount details, then the original order amount.
                if (defalutVaucherBo != null && mCashInfo.getResultObject().getVouchers().size() > 0) {
                    String mCouponPay = defalutVaucherBo.getActPayAmount();
                    if (TextUtils.isDigitsOnly(mCouponPay)) {
                        int payAmountForCoupon = Integer.valueOf(mCouponPay);
                        // Example: a voucher pay amount of 1300 against a balance of 1250 gives
                        // 1300 > 1250, so the dialog opens; an amount of 1250 would keep the
                        // single card.
                        if (payAmountForCoupon > currentBalance) {
                            // hidePassword keeps onAnimationEnd in the SELECT_COUPON case from
                            // opening the coupon picker on top of the add-card dialog this branch
                            // shows.
                            hidePassword = true;
                            mAniType = ANI_TYPE_SELECT_COUPON;
                            SPNewPayHelper.showAddCardPayDialog(this, mPayParams, mOrderInfo, voucherBOList, isNoSelectedCoupon, this, mCashInfo);
                            mContainer.startAnimation(mDown);
                            mContainer.setVisibility(View.GONE);
                            // Returning here skips the card assignment and tracking at the end;
                            // the dialog reports back through this activity's callbacks.
                            return;
                        } else {
                            cardInfo = mCardList.get(0);
                            SPLog.d("PAY_COMMON_TAG", "应付金额小于余额,余额可用");
                            mSelectArrow.setVisibility(View.VISIBLE);
                            mSelectCardContainer.setEnabled(true);
                        }
                    } else {
                        // A non-numeric amount only logs, leaves cardInfo null, and so falls
                        // through to bindCardPay at the end.
                        SPLog.d("PAY_COMMON_TAG", "服务端金额返回异常");
                    }
                } else if (disCountList != null && disCountList.size() > 0) { /*当有优惠信息时*/
                    if (TextUtils.isDigitsOnly(discountAmount)) {
                        int discountPayAmount = Integer.valueOf(discountAmount);
                        if (discountPayAmount > currentBalance) {
                            hidePassword = true;
                            mAniType = ANI_TYPE_SELECT_COUPON;
                            mRootView.setVisibility(View.GONE);
                            SPNewPayHelper.showAddCardPayDialog(this, mPayParams, mOrderInfo, voucherBOList, isNoSelectedCoupon, this, mCashInfo);
                            mContainer.startAnimation(mDown);
                            mContainer.setVisibility(View.GONE);
                            return;
                        } else {
                            cardInfo = mCardList.get(0);
                            mSelectArrow.setVisibility(View.VISIBLE);
                            mSelectCardContainer.setEnabled(true);
                        }
                    } else {
                        SPLog.d("PAY_COMMON_TAG", "服务端金额返回异常");
                    }
                } else { /*无营销信息*/
                    String origAmount = mCashInfo.getResultObject().getOrigOrderAmount();
                    if (TextUtils.isDigitsOnly(origAmount)) {
                        int orgOrigAmount = Integer.valueOf(origAmount);
                        if (orgOrigAmount > currentBalance) {
                            hidePassword = true;
                            mAniType = ANI_TYPE_SELECT_COUPON;
                            mRootView.setVisibility(View.GONE);
                            SPNewPayHelper.showAddCardPayDialog(this, mPayParams, mOrderInfo, voucherBOList, isNoSelectedCoupon, this, mCashInfo);
                            mContainer.startAnimation(mDown);
                            mContainer.setVisibility(View.GONE);
                            return;
                        } else {
                            cardInfo = mCardList.get(0);
                            mSelectArrow.setVisibility(View.VISIBLE);
                            mSelectCardContainer.setEnabled(true);
                        }
                    } else {
                        SPLog.d("PAY_COMMON_TAG", "服务端金额返回异常");
                    }
                }
                /*老交易通路*/
            } else {
                // The old channel converts productAmount and parses it directly; Integer.valueOf
                // throws if the converted text is not a plain integer.
                int PayAmount = Integer.valueOf(SPAmountUtil.yuanToFen(mPayParams.productInfo.productAmount));
                if (PayAmount > currentBalance) {
                    hidePassword = true;
                    mAniType = ANI_TYPE_SELECT_COUPON;
                    SPNewPayHelper.showAddCardPayDialog(this, mPayParams, mOrderInfo, voucherBOList, isNoSelectedCoupon, this, mCashInfo);
                    mContainer.startAnimation(mDown);
                    mContainer.setVisibility(View.GONE);
                    return;
                } else {
                    SPLog.d("PAY_COMMON_TAG", "应付金额小于余额,余额可用");
                    mSelectArrow.setVisibility(View.VISIBLE);
                    mSelectCardContainer.setEnabled(true);
                    cardInfo = mCardList.get(0);
                }
            }
            /*多张卡时*/
        } else {
            if (mCashInfo != null) {
                // For several cards, the last override wins: original amount, then the discount
                // amount, then the voucher amount; for example 1000, 900 and 850 give 850.
                String payAmountStr = mCashInfo.getResultObject().getOrigOrderAmount();
                int payAmount = 0;
                if (TextUtils.isDigitsOnly(payAmountStr)) {
                    payAmount = Integer.valueOf(payAmountStr);
                }
                if (disCountList != null && disCountList.size() > 0) {
                    if (TextUtils.isDigitsOnly(discountAmount)) {
                        payAmount = Integer.valueOf(discountAmount);
                    }
                }
                if (defalutVaucherBo != null) {
                    String defalutAmount = defalutVaucherBo.getActPayAmount();
                    if (defalutVaucherBo != null && !TextUtils.isEmpty(defalutAmount) && TextUtils.isDigitsOnly(defalutAmount)) {
                        payAmount = Integer.valueOf(defalutAmount);
                    }
                }
                /*余额不足,余额置灰*/
                if (payAmount > currentBalance && mCardList != null) {
                    for (SPPayCard info : mCardList) {
                        if (info.paymentType.equals("BALANCE")) {
                            info.enabled = "N";
                            info.isDefault = "N";
                            info.seqNum = 99;
                            break;
                        }
                    }
                }
            }

            if (mCardList != null) {
                // Sorts by ascending seqNum; subtraction is enough here because the sequence
                // numbers are small.
                Collections.sort(mCardList, new Comparator<SPPayCard>() {
                    @Override
                    public int compare(SPPayCard lhs, SPPayCard rhs) {
                        return lhs.seqNum - rhs.seqNum;
                    }
                });

                // The first enabled card in sorted order is the fallback; the next loop replaces
                // it with a card marked default, if one exists.
                for (SPPayCard payCard : mCardList) {
                    if (payCard.isEnable()) {
                        cardInfo = payCard;
                        break;
                    }
                }

                for (SPPayCard info : mCardList) {
                    if (info.isDefault()) {
                        cardInfo = info;
                        break;
                    }
                }
            }

            // If the chosen card is disabled (for example a default BALANCE entry), cardInfo
            // becomes null and the method goes on to new-card binding.
            if (cardInfo != null && !cardInfo.isEnable()) {
                cardInfo = null;
            }
        }

        // The chosen card is stored in mPayParams, which startNewPay later passes to the request
        // builder.
        if (cardInfo != null) {
            mPayParams.chosenCard = cardInfo;
            displayPayMethod(this, mPayParams.chosenCard, mCardInfoText, mBankLogoBg, mImageLogo);

            if(mCashInfo != null) {
                SPNewPayCatHelper.getInstance().catShowCashier(this,mCashInfo,mPayParams.chosenCard.paymentType);
            }
        } else {
            if(mCashInfo != null) {
                // When no usable card is found, tracking records "newcard" and the bind-card flow
                // starts at once.
                SPNewPayCatHelper.getInstance().catShowCashier(this,mCashInfo,"newcard");
            }
            bindCardPay();
        }
    }


    /**
     * Builds the voucher state before showPayMethod, because that method compares the default
     * voucher's amount with the balance.
     */
    protected void updateView() {
        if (mCashInfo != null && mCashInfo.getResultObject().isHasMarketing()) {
            voucherBOList = mCashInfo.getResultObject().getVouchers();
            defalutVaucherBo = SPNewPayHelper.getDefaultCoupone(voucherBOList);
        }
        // The method row is shown here and may be hidden again by payUpdateView when the payable
        // amount is "0".
        mSelectCardContainer.setVisibility(View.VISIBLE);
        mDivider.setVisibility(View.VISIBLE);
        /* 获取卡列表 */
        mCardList = mPayParams.cards;
        /*显示的卡*/
        showPayMethod();
        payUpdateView();
    }

    /*口袋老支付界面处理*/
    private void oldPayUpdateView(boolean isOldPay) {
        if (mPayParams != null && mPayParams.productInfo != null) {
            try {
                rl_coupon.setVisibility(View.GONE);
                SPStartPayParams.ProductInfo productInfo = mPayParams.productInfo;
                if (!TextUtils.isEmpty(productInfo.productAccountName)) {
                    mProductName.setText(String.format("向 %s%s", productInfo.productAccountName, productInfo.productName));
                } else {
                    mProductName.setText(productInfo.productName);
                }
                // With a discount, the total row shows origOrderAmount, the discount row shows the
                // description and amount, and the main amount is actPaymentAmount.
                if (TextUtils.isEmpty(mPayParams.productInfo.discountAmount) || "0".equals(mPayParams.productInfo.discountAmount) || TextUtils.isEmpty(mPayParams.productInfo.productDiscountsDesc)) {
                    rl_discounts.setVisibility(View.GONE);
                    mProductAmount.setText(String.format("¥%s", SPAmountUtil.decimalFormat(productInfo.productAmount)));
                    if (isOldPay) {
                        tv_discount_line.setVisibility(View.VISIBLE);
                    } else {
                        tv_discount_line.setVisibility(View.GONE);
                    }
                } else {
                    rl_discounts.setVisibility(View.VISIBLE);
                    tv_pay_total.setText(String.format("订单金额：%s", SPAmountUtil.decimalFormat(mPayParams.productInfo.origOrderAmount)));
                    /*处理优惠描述*/
                    tv_discounts.setText(String.format("%s：-%s", mPayParams.productInfo.productDiscountsDesc, SPAmountUtil.decimalFormat(mPayParams.productInfo.discountAmount)));
                    mProductAmount.setText(String.format("¥%s", SPAmountUtil.decimalFormat(productInfo.actPaymentAmount)));
                }
                rl_coupon.setVisibility(View.GONE);
                tv_coupon_line.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets realAmount in steps: actPaymentAmount when the discount is positive, otherwise
     * origOrderAmount, and then the default voucher's amount when one exists. For example 1000,
     * then 900 after a discount, then 850 with a voucher.
     */
    private void payUpdateView() {
        /* header view */
        if (mCashInfo != null && mCashInfo.getResultObject() != null) {
            SPCashierResultObject resultObject = mCashInfo.getResultObject();
            // Integer.parseInt throws on non-numeric discount text; a discount of "0" takes the
            // plain product header branch.
            if (!TextUtils.isEmpty(resultObject.getDiscountAmount()) && Integer.parseInt(resultObject.getDiscountAmount()) > 0) {
                mProductName.setText(resultObject.getBody());
                realAmount = resultObject.getActPaymentAmount();
                mProductAmount.setText(String.format("¥%s", SPAmountUtil.fenToYuan(realAmount)));
                rl_discounts.setVisibility(View.VISIBLE);
                tv_pay_total.setText(String.format("订单金额：%s", SPAmountUtil.fenToYuan(resultObject.getOrigOrderAmount())));
                if (resultObject.getDiscountDetails().size() > 0) {
                    String discountName = resultObject.getDiscountDetails().get(0).getDiscountName();
                    tv_discounts.setText(String.format("%s：-%s", discountName, SPAmountUtil.fenToYuan(resultObject.getDiscountAmount())));
                }
            } else if (mPayParams != null) {
                SPStartPayParams.ProductInfo productInfo = mPayParams.productInfo;
                if (!TextUtils.isEmpty(productInfo.productAccountName)) {
                    mProductName.setText(String.format("向 %s%s", productInfo.productAccountName, productInfo.productName));
                } else {
                    mProductName.setText(productInfo.productName);
                }
                realAmount = mCashInfo.getResultObject().getOrigOrderAmount();
                mProductAmount.setText(String.format("¥%s", productInfo.origOrderAmount));
                rl_discounts.setVisibility(View.GONE);
            }
            // Recomputes voucherBOList and the default voucher from the same response, so the
            // header matches what updateView gave showPayMethod.
            if (mCashInfo.getResultObject().isHasMarketing()) {
                voucherBOList = mCashInfo.getResultObject().getVouchers();
                defalutVaucherBo = SPNewPayHelper.getDefaultCoupone(voucherBOList);
                /*存在默认券*/
                if (defalutVaucherBo != null) {
                    realAmount = defalutVaucherBo.getActPayAmount();
                    mProductAmount.setText(String.format("¥%s", SPAmountUtil.fenToYuan(realAmount)));
                    if (defalutVaucherBo != null) {
                        tv_coupon_title.setText(defalutVaucherBo.getTitle());
                        tv_coupon_discount.setText(String.format("-¥%s", SPAmountUtil.fenToYuan(defalutVaucherBo.getReduceAmount())));
                        rl_coupon.setVisibility(View.VISIBLE);
                    }
                    rl_discounts.setVisibility(View.VISIBLE);
                    tv_pay_total.setText(String.format("订单金额:¥ %s", SPAmountUtil.fenToYuan(mCashInfo.getResultObject().getOrigOrderAmount())));
                }
            } else {
                rl_coupon.setVisibility(View.GONE);
                tv_coupon_line.setVisibility(View.GONE);
            }
            // A payable amount of "0" hides the method row; isZeroRMB is later passed to
            // getNewPayRequestParms.
            if ("0".equals(realAmount)) {
                mSelectCardContainer.setVisibility(View.GONE);
                isZeroRMB = true;
            } else {
                isZeroRMB = false;
            }
        }
    }

    /**
     * Launches the card picker with request code 2, sending the list, transaction type, current
     * seqNum, amount and balance; onActivityResult matches the reply on its result code.
     */
    private void moveToSelectPayment() {
        mIsSelectCard = true;
        Intent intent = new Intent(this, SPSelectCardActivity.class);
        intent.putExtra("card_list", mCardList);
        if (mPayParams != null) {
            intent.putExtra("_transaction_type", mPayParams.type);
            if (mPayParams.chosenCard != null) {
                intent.putExtra("DEFAULT_PAY", mPayParams.chosenCard.seqNum);
            }

            if (mPayParams.productInfo != null) {
                intent.putExtra("_transaction_amount", mPayParams.productInfo.productAmount);
            }

            intent.putExtra("sp_balance", mBalance);
        }
        intent.putExtra("select_card_type", SPCashierType.CALLAPPPAY.getType());
        startActivityForResult(intent, 2);
    }

    /**
     * The coupon list and the no-coupon flag are attached only when vouchers exist, so the picker
     * may open without extras.
     */
    private void moveToSelectCoupon() {
        mIsSelectCard = true;
        Intent intent = new Intent(this, SPCouponActivity.class);
        if (voucherBOList != null && voucherBOList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("coupon_list", (Serializable) voucherBOList);
            bundle.putBoolean("select_coupon_index", isNoSelectedCoupon);
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, SPpayConstants.REQUEST_CODE_SELECT_COUPON);
    }

    @Override
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        // The checks are separate ifs with no else, so each click is tested against every id.
        if (v.getId() == R.id.wifipay_password_card_container) {
            startSelectPayment();
        }

        if(v.getId() == R.id.wifipay_password_cashier_back){
            // Back and close both record a tracking event with type "0", close the order and slide
            // the sheet out; the back button does this through closePasswordView.
            catClose("0");
            closePasswordView();

        }

        if(v.getId() == R.id.wifipay_password_cashier_close){
            catClose("0");
            mAniType = ANI_TYPE_CLOSE;
            SPNewPayHelper.closeOrder(mCashInfo);
            mContainer.startAnimation(mDown);
        }

        if(v.getId() == R.id.wifipay_password_found){
            retrievePayPwd();
        }

        if(rl_coupon.getId() == v.getId()) {
            startSelectCoupon();
        }
    }

    /**
     * Sets CLOSE before starting the animation, so onAnimationStart clears the password and
     * onAnimationEnd reports the cancel.
     */
    private void closePasswordView(){
        mAniType = ANI_TYPE_CLOSE;
        mContainer.startAnimation(mDown);
        SPNewPayHelper.closeOrder(mCashInfo);
    }


    @Override
    public void invokeKeyboard() {
        // Called by the input box when it wants the keyboard shown.
        mKeyboard.show();
    }

    @Override
    public void deletePassword(boolean deleteAll) {
        if (deleteAll) {
            mInputBox.deleteAll();
        } else {
            mInputBox.delete();
        }
    }

    @Override
    public void onBackPressed() {
        // The close is recorded with type "1" on every press; the first press starts the close
        // animation, and a press while it runs falls through to super, which finishes the
        // activity.
        catClose("1");
        if (!isBackAnimation) {
            closePasswordView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void addPassword() {
        // Mirrors each digit the keyboard adds as one more filled box.
        mInputBox.add();
    }

    @Override
    public void onCompleted(boolean success, String resultCode, String resultMsg) {
        // Dismisses the progress shown by onCompletedAdd and records the result before branching.
        dismissProgress();
        catDoPay(resultCode, resultMsg);
        if (success) {
            // The password is copied before the animation because startPay runs from
            // onAnimationEnd, after the sheet has slid away.
            mPWDBuffer = mKeyboard.getPassword();
            /* 启动支付 */
            mAniType = ANI_TYPE_PAY;
            mContainer.startAnimation(mDown);
        } else {
            // On failure, an error event with code "8004" is logged, an alert is shown, and the
            // keyboard is cleared for another try.
            SPAnalyUtils.addErrorException(this, SPEventConstants.COMMON_WALLET_ERROR, "8004",
                    String.format("pay(%b): ResultCode =%s,resultMsg=%s",
                            Boolean.valueOf(SPHostAppServiceProxy.getInstance().isTaiChiEnable("LX-16400")), resultCode, resultMsg));
            alert(SPResourcesUtil.getString(R.string.wifipay_pwd_crypto_error));
            clearPwd();
        }
    }

    private void catDoPay(String resultCode, String resultMsg) {
        SPNewPayCatHelper.getInstance().catDoPay(this,mPayParams,mCashInfo,mOrderInfo,resultCode,resultMsg);
    }

    @Override
    public void onCompletedAdd() {
        // Shows progress as soon as the input box signals completion; onCompleted dismisses it.
        showPayProgress();
    }

    private void clearPwd() {
        // Returns early if the keyboard is null, so onStart and the animation listener can call
        // this even if the keyboard was never found.
        if (mKeyboard == null) {
            return;
        }
        mKeyboard.deletePassword(true);
        mKeyboard.init();
    }

    private Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
            // Only a close animation sets the back flag and wipes the password at its start; other
            // types act only at the end.
            if (mAniType == ANI_TYPE_CLOSE) {
                isBackAnimation = true;
                clearPwd();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Each case runs only after the sheet has finished sliding out, so the screen that
            // follows never opens over a half-hidden sheet.
            switch (mAniType) {
                case ANI_TYPE_ENTRY:
                    break;
                case ANI_TYPE_PAY:
                    startPay();
                    break;
                case ANI_TYPE_CLOSE:
                    isBackAnimation = false;
                    // The cancel report is posted before the root is hidden; doCloseEvent delivers
                    // it on a later loop turn.
                    doCloseEvent();
                    mRootView.setVisibility(View.GONE);
                    break;
                case ANI_TYPE_SELECT_PAYMENT:
                    mRootView.setVisibility(View.GONE);
                    moveToSelectPayment();
                    break;
                case ANI_TYPE_SELECT_COUPON:
                    mRootView.setVisibility(View.GONE);
                    // When hidePassword is true, an add-card dialog is already showing, so the
                    // coupon picker is not opened.
                    if (!hidePassword) {
                        moveToSelectCoupon();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Posts the cancel report (-3, callback number "0024") to the current thread's looper, so it
     * runs after the animation callback returns.
     */
    private void doCloseEvent() {
        Handler handler = new Handler();
        handler.post(new Runnable() {

            @Override
            public void run() {
                SPLog.d("PAY_COMMON_TAG", "新支付开始回调结果页");
                Map<String,String> map = new HashMap<String, String>();
                map.put("callback_number", "0024");
                SPSDKPayResultCallBack.payCallBack(SPPassWordActivity.this, -3, "用户取消", map);
            }
        });
    }

    /**
     * Hides the root and shows progress before building the request, so the sheet does not show
     * while the network call runs.
     */
    private void startPay() {
        mRootView.setVisibility(View.GONE);
        showProgress();
        /*新的支付方式*/
        startNewPay();
    }


    /**
     * 包括新卡，银行卡支付方式，根据支付要素，调用支付
     */
    private void startNewPay() {
        // The request is built from the cashier, order, params, password, default voucher and
        // zero-amount flag, and then adjusted by the two flags below.
        SPAuthPayRequest request = SPNewPayHelper.getNewPayRequestParms(mCashInfo, mOrderInfo, mPayParams, mPWDBuffer, defalutVaucherBo, isZeroRMB);
        if (isFromSecretSigin) {
            request.setSignWithoutPayPwdContract(true);
        }
        // The result code is set on the shared mCashInfo before that object is passed to
        // updataStarPayParms and callAuthPay.
        if (isDefaultOpen) {
            mCashInfo.setResultCode("true");
        } else {
            mCashInfo.setResultCode("false");
        }
        // mPayParams is replaced by the returned object, so later reads of chosenCard and type see
        // the updated params.
        mPayParams = SPNewPayHelper.updataStarPayParms(mCashInfo, mPWDBuffer, mPayParams, request);
        SPNewPayCatHelper.getInstance().prepayAuthReq(this,request,mCashInfo);
        SPNewPayHelper.callAuthPay(this, mCashInfo, request, mOrderInfo, this);
    }

    /* 重新支付 */
    @Override
    public void rePay() {
        // Called through the pay listener when payment should be retried: the old password is
        // wiped and the sheet slides back in.
        clearPwd();
        mRootView.setVisibility(View.VISIBLE);
        mContainer.setVisibility(View.VISIBLE);
        mContainer.startAnimation(mUp);
    }

    private void retrievePayPwd() {
        // The check reports back through afterCheck, because this activity is passed in as the
        // listener.
        SPPreRetrievePP preRetrievePP = new SPPreRetrievePP(this, this, mPayParams.type);
        preRetrievePP.check();
    }

    @Override
    public void afterCheck() {
        // For CALLAPPPAY the sheet stays open; any other type dismisses progress and finishes.
        if (mPayParams.type.equals(SPCashierType.CALLAPPPAY.getType())) {
        } else {
            finishPw();
        }
    }

    private void finishPw() {
        dismissProgress();
        finish();
    }

    private void startSelectPayment() {
        // Navigation is left to onAnimationEnd, which opens the picker once the slide-down is
        // done.
        mAniType = ANI_TYPE_SELECT_PAYMENT;
        mContainer.startAnimation(mDown);
    }

    private void startSelectCoupon() {
        mAniType = ANI_TYPE_SELECT_COUPON;
        mContainer.startAnimation(mDown);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        SPLog.d("PAY_COMMON_TAG", "PassWordActivity onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Replies are matched on resultCode (2 for the card picker, REQUEST_CODE_SELECT_COUPON for
        // coupons); any other code is ignored.
        if (resultCode == 2 && data.getExtras() != null) {
            SPLog.d("PAY_COMMON_TAG", "resultCode == Constants.REQUEST_CODE_SELECT_CARD");
            SPPayCard payCard = (SPPayCard) data.getExtras().getSerializable("card_current");
            selectPaymentBack(payCard);
        } else if (resultCode == SPpayConstants.REQUEST_CODE_SELECT_COUPON && data.getExtras() != null) {
            /*更新优惠信息Item*/
            updateCouponView(data);
        }
    }

    /*实时更新优惠券和总金额信息*/
    private void updateCouponView(Intent data) {
        // Replaces the voucher list and no-coupon flag with the picker's choice and recomputes the
        // default voucher, which toAuthPay and startNewPay then send.
        voucherBOList = (List<SPVoucherBO>) data.getExtras().getSerializable("select_coupon");
        isNoSelectedCoupon = data.getExtras().getBoolean("select_coupon_index");
        defalutVaucherBo = SPNewPayHelper.getDefaultCoupone(voucherBOList);
        int currentBalance = 0;
        // Brings the sheet back if it was hidden on the way to the picker.
        if (mRootView.getVisibility() != View.VISIBLE) {
            mRootView.setVisibility(View.VISIBLE);
            mContainer.setVisibility(View.VISIBLE);
            mContainer.startAnimation(mUp);
        }
        // With no coupon, the amount falls back to actPaymentAmount when a discount exists and to
        // origOrderAmount otherwise, and the row shows how many vouchers are available.
        if (isNoSelectedCoupon) {
            if (mCashInfo != null && !TextUtils.isEmpty(mCashInfo.getResultObject().getDiscountAmount()) && Integer.parseInt(mCashInfo.getResultObject().getDiscountAmount()) > 0) {
                realAmount = mCashInfo.getResultObject().getActPaymentAmount();
            } else if (mPayParams != null && mPayParams.productInfo != null) {
                try {
                    realAmount = mCashInfo.getResultObject().getOrigOrderAmount();
                } catch (NumberFormatException nfe) {
                }
            }
            tv_coupon_title.setText("优惠券");
            tv_coupon_discount.setText(String.valueOf(voucherBOList.size()) + "张可用");
            if (voucherBOList != null) {
                SPNewPayCatHelper.getInstance().selectCouponDot(this,"freeSecret","没有选择优惠券",String.valueOf(voucherBOList.size()));
            }
            if ("0".equals(realAmount)) {
                mSelectCardContainer.setVisibility(View.GONE);
                isZeroRMB = true;
            } else {
                mSelectCardContainer.setVisibility(View.VISIBLE);
                isZeroRMB = false;
            }
            mProductAmount.setText(String.format("¥%s", SPAmountUtil.fenToYuan(realAmount)));
        } else {
            // With a coupon, its pay amount and reduction replace the header values; a "0" result
            // hides the method row.
            if (defalutVaucherBo != null) {
                realAmount = defalutVaucherBo.getActPayAmount();
                tv_coupon_title.setText(defalutVaucherBo.getTitle());
                tv_coupon_discount.setVisibility(View.VISIBLE);
                tv_coupon_discount.setText(String.format("-¥%s", SPAmountUtil.fenToYuan(defalutVaucherBo.getReduceAmount())));
            }
            if ("0".equals(realAmount)) {
                mSelectCardContainer.setVisibility(View.GONE);
                isZeroRMB = true;
            } else {
                isZeroRMB = false;
                mSelectCardContainer.setVisibility(View.VISIBLE);
            }
            if (voucherBOList != null) {
                SPNewPayCatHelper.getInstance().selectCouponDot(this,"freeSecret",defalutVaucherBo.getVoucherId(),String.valueOf(voucherBOList.size()));
            }
            mProductAmount.setText(String.format("¥%s", SPAmountUtil.fenToYuan(realAmount)));
        }
        // With one card, a non-empty balance is compared with the new amount; for example 500
        // against 800 gives 500 < 800, so the sheet slides out and the add-card dialog opens.
        if (TextUtils.isDigitsOnly(realAmount)) {
            if (mCardList != null && mCardList.size() == 1) {
                if (!TextUtils.isEmpty(mBalance)) {
                    int temp = Integer.valueOf(SPAmountUtil.yuanToFen(mBalance));
                    currentBalance = temp;
                    if (currentBalance < Integer.valueOf(realAmount)) {
                        /*余额不足*/
                        hidePassword = true;
                        mContainer.startAnimation(mDown);
                        SPNewPayHelper.showAddCardPayDialog(this, mPayParams, mOrderInfo, voucherBOList, isNoSelectedCoupon, this, mCashInfo);
                    } else {
                        hidePassword = false;
                    }
                } else {
                    hidePassword = false;
                }
            } else {
                // With several cards, showPayMethod runs again so the balance entry can be enabled
                // or disabled for the new amount.
                showPayMethod();
            }
        } else {
            // A non-numeric amount skips the balance check and lets the coupon animation path open
            // pickers again.
            hidePassword = false;
        }
    }

    /**
     * 显示支付方式
     */
    private void displayPayMethod(Activity activity, SPPayCard payment, TextView textView, FrameLayout bgLayout, ImageView imageView) {
        if (payment != null) {
            if (TextUtils.equals(payment.getType(), "NEW_CARD")) {
                bgLayout.setVisibility(View.GONE);
            } else {
                bgLayout.setVisibility(View.VISIBLE);
                if (TextUtils.equals(payment.getType(), "BALANCE")) {
                    imageView.setVisibility(View.GONE);
                    bgLayout.setBackgroundResource(R.drawable.wifipay_select_card_change);
                    /*银行卡需要显示logo*/
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    int defaultImage = R.drawable.wifipay_banklogo_default;
                    String bankImgUrl = "";
                    if(!TextUtils.isEmpty(payment.bankCode)){
                        // Locale.ROOT keeps the lowercase bank code the same on every device
                        // locale; with no bank code the URL stays empty and the loader is given
                        // the default drawable.
                        bankImgUrl = "http://bank-images.example/bank_pic/" + payment.bankCode.toLowerCase(Locale.ROOT) + "/log/log.png";
                    }
                    SPEasyImageLoader.getInstance().bindImageToView(bankImgUrl, imageView, defaultImage, 0);
                    bgLayout.setBackgroundResource(R.drawable.wifipay_select_card_bg);
                }
            }
            textView.setText(payment.getName(mBalance));
        }
    }

    @Override
    public void onDestroy() {
        dismissProgress();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * backType is "0" for the back and close buttons and "1" for the system back key; the pay
     * method is sent only when a card was chosen.
     */
    public void catClose(String backType) {
        String payMethod = null;
        if(mPayParams != null && mPayParams.chosenCard != null) {
            payMethod = mPayParams.chosenCard.paymentType;
        }
        SPNewPayCatHelper.getInstance().catClose(this,mCashInfo,mOrderInfo,mInputBox,"wallet_RealNameInputPwd",payMethod,backType);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void handleBindCardRespone(BindCardResponse bindCardResponse) {
        // The add-card dialog's bind result goes into the same auth-pay path as the direct bind
        // flow.
        toAuthPay(bindCardResponse);
    }

    /**
     * Builds a CONVENIENCE auth request from the first coupon detail, trade and order ids, the
     * default voucher, and the password and agreement number from the bind result, without the
     * no-password contract.
     */
    private void toAuthPay(BindCardResponse respone) {
        showPayProgress();
        SPAuthPayRequest request = new SPAuthPayRequest();
        if (mCashInfo != null && mCashInfo.getResultObject() != null) {
            if (mCashInfo.getResultObject().getCouponDetails() != null && !mCashInfo.getResultObject().getCouponDetails().isEmpty() && mCashInfo.getResultObject().getCouponDetails().get(0) != null) {
                request.setCouponId(((SPCouponDetails) mCashInfo.getResultObject().getCouponDetails().get(0)).getCouponId());
            }
            request.setOutTradeNo(mCashInfo.getResultObject().getOutTradeNo());
        }

        if (mOrderInfo != null) {
            request.setPrepayId(mOrderInfo.getPrepayId());
            request.setMchId(mOrderInfo.getMchId());
        }

        if(defalutVaucherBo != null){
            request.setVoucherId(defalutVaucherBo.getVoucherId());
        }

        // Password and agreement are copied only when the bind response carries its sign result;
        // otherwise the request goes out without them.
        if (respone != null && respone.getBindCardDoSignResp() != null) {
            request.setPayPwd(respone.getPwd());
            request.setAgreementNo(respone.getBindCardDoSignResp().resultObject.agreementNo);

        }

        request.setSignWithoutPayPwdContract(false);
        request.setPaymentType("CONVENIENCE");
        SPNewPayHelper.callAuthPay(this, mCashInfo, request, mOrderInfo, this);
    }

}
