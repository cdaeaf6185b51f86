/*
 * Shows the outcome screen after a payment, and reports that outcome back through
 * SPSDKPayResultCallBack when the confirm button is tapped. onCreate picks one of two input
 * sources. A payment-code flow reads merchant name, merchant number and amount from the activity
 * intent. Any other flow reads an SPPayResultParams from the fragment arguments, which fills the
 * amount, name, discount, reason and result-id fields. onViewCreated binds the views, then either
 * shows a fixed success state for the payment-code flow, or calls initView to fill name, amounts
 * and discount or voucher rows before setting icon and status per resultId and logging a payResult
 * analytics event. resultId is read by both the rendering and the button listener, so it decides
 * what is shown and which callback code is sent.
 */
package com.velvilor.wallet.pay.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.util.SPAmountUtil;
import com.velvilor.core.util.SPResourcesUtil;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.bizbase.bean.SPCashierType;
import com.velvilor.wallet.bizbase.bean.SPPayResultParams;
import com.velvilor.wallet.bizbase.config.SPWalletConfig;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.pay.pay.bean.SPVoucherBO;
import com.velvilor.wallet.pay.pay.util.SPSDKPayResultCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * State lives only in fields filled during onCreate and onViewCreated; nothing is read back from
 * savedInstanceState.
 */
public class SPPayDetailsResultFragment extends SPBaseFragment {

    private Button mBack;

    private ImageView mImg;

    private TextView mStatus;

    private TextView mPayName;

    private TextView mPayAmount;

    private String merchantName;

    private String merchantNo;

    private String payAmount;

    /**
     * Replaced in onCreate by the intent extra, which may be null; every comparison calls equals
     * on the constant type, so null just selects the SPPayResultParams path.
     */
    private String cashierType = "";

    private TextView mPayFavourableContent;//优惠金额

    private TextView mPayAmountOld;//纯原来金额(不带优惠)

    private View mPayFailLine1;//以上分割线

    private View mPayFailReason;//失败原因group

    private TextView mPayFailResonContent;//失败原因

    private LinearLayout mPayFavourable;//含原来单价 和 优惠后单价

    /**
     * Trade amount as supplied; initView removes any ¥ characters before showing it.
     */
    private String mTradeAmount;

    private String mMerchantName;

    /**
     * Discount amount as a numeric string in hundredths; initView divides it by 100 before
     * display.
     */
    private String mOrderAmountFavourable;

    private String mOrderAmountOld;

    private String mReason;

    private String mAppName;

    private LinearLayout layout_coupon, layout_amount_old, layout_discount;

    private TextView tv_coupon_title, tv_coupon_reduceAmount;

    /**
     * Holds one of the R.id result-fragment ids from SPPayResultParams; stays 0 when no params
     * were passed, which matches none of the success, default or fail branches.
     */
    private int resultId;

    private SPPayResultParams payResultParms;

    private RelativeLayout layout_secret_view;

    private TextView tv_secret_tips;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null here, which is fine because equals is called on the constant,
        // so it falls into the else branch.
        cashierType = getActivity().getIntent().getStringExtra("PAYMENTCODE");
        if (SPCashierType.PAYMENTCODE.getType().equals(cashierType)) {
            merchantName = getActivity().getIntent().getStringExtra("MERCHANT_NAME");
            payAmount = getActivity().getIntent().getStringExtra("PAY_AMOUNT");
            merchantNo = getActivity().getIntent().getStringExtra("MERCHANT");
        } else {
            // If the argument is missing, the amount, name, reason and result fields keep their
            // defaults, so later only initView fills anything and no status branch runs.
            payResultParms = (SPPayResultParams) getArguments().getSerializable("payResult");
            if (payResultParms != null) {
                mTradeAmount = payResultParms.getTradeAmount();
                mMerchantName = payResultParms.getMerchantName();
                mAppName = payResultParms.getAppName();
                mOrderAmountFavourable = payResultParms.getmOrderAmountFavourable();
                mOrderAmountOld = payResultParms.getmOrderAmountOld();
                mReason = payResultParms.getmReason();
                resultId = payResultParms.getFragment_id();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setContentView(R.layout.wifipay_fragment_pay_result);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImg = (ImageView) view.findViewById(R.id.wifipay_result_icon);
        mStatus = (TextView) view.findViewById(R.id.wifipay_result_status);
        // Starts with the host theme's text colour, which the fail branch replaces;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        mStatus.setTextColor(Color.parseColor(SPHostAppInfoHelper.getAppTheme().getTextColor()));
        tv_coupon_title = (TextView) view.findViewById(R.id.tv_coupon_title);
        tv_coupon_reduceAmount = (TextView) view.findViewById(R.id.tv_coupon_reduceAmount);
        layout_coupon = (LinearLayout) view.findViewById(R.id.layout_coupon);
        layout_amount_old = (LinearLayout) view.findViewById(R.id.layout_amount_old);
        layout_discount = (LinearLayout) view.findViewById(R.id.layout_discount);
        mPayFailReason = view.findViewById(R.id.wifipay_pay_result_reason);
        mPayName = (TextView) view.findViewById(R.id.wifipay_pay_merchant_success_name);
        mPayAmount = (TextView) view.findViewById(R.id.wifipay_pay_merchant_success_amount);
        mPayFavourableContent = (TextView) view.findViewById(R.id.wifipay_pay_order_success_favourable_content);
        mPayAmountOld = (TextView) view.findViewById(R.id.wifipay_pay_merchant_success_amount_old);
        mPayFavourable = (LinearLayout) view.findViewById(R.id.wifipay_pay_order_success_favourable);
        mPayFailResonContent = (TextView) view.findViewById(R.id.wifipay_pay_result_reason_content);
        mPayFailLine1 = view.findViewById(R.id.wifipay_result_line1);
        mBack = (Button) view.findViewById(R.id.wifipay_btn_confirm);
        // Only the cloud-wallet configuration re-themes the confirm button; otherwise the layout's
        // styling stays.
        if (SPWalletConfig.isCloudWallet()) {
            SPThemeHelper.setButtonBackGround(mBack);
            SPThemeHelper.setButtonTextColor(mBack);
        }
        tv_secret_tips = (TextView) view.findViewById(R.id.tv_secret_tips);
        layout_secret_view = (RelativeLayout) view.findViewById(R.id.layout_secret_view);
        // callback_number "0026": a failed result is reported as failed (code -2), any other
        // resultId as paid (code 0).
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SPAutoTrackApi.trackViewOnClick(v);
                Map<String, String> map = new HashMap<>();
                map.put("callback_number", "0026");
                if (resultId == R.id.wifipay_fragment_fail) {
                    SPSDKPayResultCallBack.payCallBack(getBaseActivity(), -2, "支付失败", map);
                } else {
                    SPSDKPayResultCallBack.payCallBack(getBaseActivity(), 0, "商户支付成功", map);
                }
            }
        });
        // The payment-code flow is treated as a completed payment: it logs a success result and
        // shows success icon and text without looking at resultId, with the amount passed through
        // fenToYuan.
        if (SPCashierType.PAYMENTCODE.getType().equals(cashierType)) {
            SPAnalyUtils.addPayResult(getBaseActivity(), System.currentTimeMillis(), "", merchantNo, "success");
            mPayFavourable.setVisibility(View.GONE);
            setButtonType(mImg);
            String note = SPResourcesUtil.getString(R.string.wifipay_pay_success);
            mStatus.setText(note);
            mPayName.setText(merchantName);
            mPayAmount.setText(SPAmountUtil.fenToYuan(payAmount));
        } else {
            // initView runs first so the resultId branches below only replace icon, status text
            // and the fail-only views on top of what it set.
            initView();
            if (resultId == R.id.wifipay_fragment_success) {
                setButtonType(mImg);
                String note = SPResourcesUtil.getString(R.string.wifipay_pay_success);
                mStatus.setText(note);
            }
            // A default result shows a pending icon and text instead of success or failure.
            if (resultId == R.id.wifipay_fragment_default) {
                Bitmap iconBitmap = SPThemeHelper.tintBitmap(R.drawable.wifipay_wallet_withdraw_submit_out);
                if (iconBitmap != null) {
                    mImg.setImageBitmap(iconBitmap);
                } else {
                    mImg.setBackgroundResource(R.drawable.wifipay_wallet_withdraw_submit_out);
                }
                String note = SPResourcesUtil.getString(R.string.wifipay_pay_paying);
                mStatus.setText(note);
                // The voucher rows are set again here, so for a default result they appear even
                // when initView took the discount path rather than the voucher path.
                if (payResultParms != null && payResultParms.getVoucherBO() != null) {
                    layout_amount_old.setVisibility(View.VISIBLE);
                    layout_coupon.setVisibility(View.VISIBLE);
                    SPVoucherBO bo = payResultParms.getVoucherBO();
                    if (!TextUtils.isEmpty(bo.getTitle())) {
                        tv_coupon_title.setText(getString(R.string.wifipay_tips_coupon) + bo.getTitle());
                    }
                    if (!TextUtils.isEmpty(bo.getReduceAmount())) {
                        tv_coupon_reduceAmount.setText(String.format("-¥%s", SPAmountUtil.fenToYuan(bo.getReduceAmount())));
                    }
                    if (!TextUtils.isEmpty(mOrderAmountOld)) {
                        float mOrderAmountOldValue = Float.parseFloat(mOrderAmountOld) / 100;
                        mPayAmountOld.setText("¥ " + SPAmountUtil.decimalFormat(mOrderAmountOldValue + ""));
                    }
                    mPayFavourable.setVisibility(View.VISIBLE);
                }
            }
            // Failure uses a fixed orange status colour, reveals the separator and reason group
            // filled with mReason, and relabels the confirm button as back.
            if (resultId == R.id.wifipay_fragment_fail) {
                mImg.setImageResource(R.drawable.wifipay_wallet_pay_result_fail);
                String note = SPResourcesUtil.getString(R.string.wifipay_payee_fail);
                mStatus.setText(note);
                mStatus.setTextColor(getBaseActivity().getResources().getColor(R.color.wifipay_color_ff9c00));
                mPayFailLine1.setVisibility(View.VISIBLE);
                mPayFailReason.setVisibility(View.VISIBLE);
                mPayFailResonContent.setText(mReason);
                mBack.setText(getBaseActivity().getString(R.string.wifipay_btn_back));
            }
            // The event map carries response code and message when params exist, a fixed type,
            // and, for the password-free contract case, the tip text plus whether the contract is
            // on by default as "true" or "false".
            Map<String, String> map = new HashMap<>();
            if (payResultParms != null) {
                map.put("ResposeCode", payResultParms.resultCode);
                map.put("ResposeMessage", payResultParms.resultMsg);
            }
            map.put("type", "支付");
            //免密提示
            if (payResultParms != null && payResultParms.isSignWithoutPayPwdContractFlag()) {
                tv_secret_tips.setText(String.format(getString(R.string.wifipay_pay_secret_tips), mAppName));
                layout_secret_view.setVisibility(View.VISIBLE);
                map.put("content", String.format(getString(R.string.wifipay_pay_secret_tips_dot), mAppName));
                if (payResultParms.isDefaultOpen()) {
                    map.put("result", "true");
                } else {
                    map.put("result", "false");
                }
            } else {
                layout_secret_view.setVisibility(View.GONE);
            }
            SPAnalyUtils.addEvent(getActivity(), "payResult", map, 1);
        }
    }

    /**
     * Sets only the success icon, not a button: a tinted bitmap when SPThemeHelper returns one,
     * otherwise the raw drawable as background.
     */
    private void setButtonType(ImageView mImg) {
        Bitmap iconBitmap = SPThemeHelper.tintBitmap(R.drawable.wifipay_wallet_pay_result_success_out);
        if (iconBitmap != null) {
            mImg.setImageBitmap(iconBitmap);
        } else {
            mImg.setBackgroundResource(R.drawable.wifipay_wallet_pay_result_success_out);
        }
    }

    /**
     * The app name wins; the merchant name is used only when the name view is still empty
     * afterwards, e.g. app name "" with merchant "Shop" shows Shop.
     */
    private void initView() {
        if (!TextUtils.isEmpty(mAppName)) {
            mPayName.setText(mAppName);
        }

        if (TextUtils.isEmpty(mPayName.getText()) && !TextUtils.isEmpty(mMerchantName)) {
            mPayName.setText(mMerchantName);
        }

        //去除单价的人民币符号
        if (mTradeAmount != null) {
            // A null trade amount stays null, so the amount view ends up empty.
            mTradeAmount = mTradeAmount.replace("¥", "");
        }

        //如果有优惠
        if (!TextUtils.isEmpty(mOrderAmountFavourable) && !TextUtils.isEmpty(mOrderAmountOld) && !"0".equals(mOrderAmountFavourable)) {
            mPayFavourable.setVisibility(View.VISIBLE);
            layout_discount.setVisibility(View.VISIBLE);
            // Parse errors are caught, so a bad number leaves both amount views unchanged while
            // the discount rows stay visible.
            try {
                // Amounts are in hundredths: "350" becomes 3.5f, whose string "3.5" is what
                // decimalFormat receives.
                float mOrderAmountFavourableValue = Float.parseFloat(mOrderAmountFavourable) / 100;
                float mOrderAmountOldValue = Float.parseFloat(mOrderAmountOld) / 100;
                mPayFavourableContent.setText("¥ " + SPAmountUtil.decimalFormat(mOrderAmountFavourableValue + ""));
                mPayAmountOld.setText("¥ " + SPAmountUtil.decimalFormat(mOrderAmountOldValue + ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPayAmountOld.getPaint().setAntiAlias(true);//抗锯齿
            // setFlags replaces all paint flags, so the anti-alias flag is included again
            // alongside the strike-through on the original price.
            mPayAmountOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            //走卷逻辑
            if (payResultParms != null && payResultParms.getVoucherBO() != null) {
                layout_amount_old.setVisibility(View.VISIBLE);
                layout_coupon.setVisibility(View.VISIBLE);
                SPVoucherBO bo = payResultParms.getVoucherBO();
                if (!TextUtils.isEmpty(bo.getTitle())) {
                    tv_coupon_title.setText(getString(R.string.wifipay_tips_coupon) + bo.getTitle());
                }
                if (!TextUtils.isEmpty(bo.getReduceAmount())) {
                    tv_coupon_reduceAmount.setText(String.format("-¥%s", SPAmountUtil.fenToYuan(bo.getReduceAmount())));
                }
                if (!TextUtils.isEmpty(mOrderAmountOld)) {
                    float mOrderAmountOldValue = Float.parseFloat(mOrderAmountOld) / 100;
                    mPayAmountOld.setText("¥ " + SPAmountUtil.decimalFormat(mOrderAmountOldValue + ""));
                }
                mPayFavourable.setVisibility(View.VISIBLE);
            } else {
                mPayFavourable.setVisibility(View.GONE);
            }
        }
        // Set last, so the ¥-stripped value is what appears.
        mPayAmount.setText(mTradeAmount);
    }

    /**
     * Adds nothing beyond the base class's pause handling.
     */
    @Override
    public void onPause() {
        super.onPause();
    }
}
