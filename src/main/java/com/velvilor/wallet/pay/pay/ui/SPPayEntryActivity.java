/*
 * Runs the first step of a wallet payment for one pre-order. It takes the order from a registered
 * payment service, then starts a user-info query and a prepay (cashier) query at the same time.
 * dispatchPayHandle acts only once both callbacks have arrived, and then chooses a path from the
 * user state: a password or secret-free screen, a set-password alert, or a bind-card dialog. Each
 * outcome reaches the caller through SPSDKPayResultCallBack.payCallBack as a result code and a
 * callback_number entry. Results later delivered through onNewIntent are forwarded to the
 * service's own result callback.
 */
package com.velvilor.wallet.pay.pay.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.analysis.tool.TimeUtil;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.core.util.SPAmountUtil;
import com.velvilor.core.util.SPDateTimeUtil;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bindcard.bean.BindCardResponse;
import com.velvilor.wallet.bizbase.bean.SPCashierType;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.bean.SPResponseCode;
import com.velvilor.wallet.bizbase.helper.SPComplianceUtil;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.bizbase.response.SPHomeConfigResp;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseServiceActivity;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPNoRealNameConfirmDialog;
import com.velvilor.wallet.framework.widget.SPOrderConfirmDialog;
import com.velvilor.wallet.home.code.iface.SPRequestCallBack;
import com.velvilor.wallet.home.code.manager.SPPayCodeRequestHelper;
import com.velvilor.wallet.home.setting.SPValidatorIDCardActivity;
import com.velvilor.wallet.home.utils.SPCacheUtil;
import com.velvilor.wallet.pay.activity.SPPassWordActivity;
import com.velvilor.wallet.pay.bean.SPQueryPayToolBean;
import com.velvilor.wallet.pay.bean.SPStartPayParams;
import com.velvilor.wallet.pay.business.SPQueryInfoHelper;
import com.velvilor.wallet.pay.business.SPpayConstants;
import com.velvilor.wallet.pay.pay.bean.SPAuthPayRequest;
import com.velvilor.wallet.pay.pay.bean.SPCouponDetails;
import com.velvilor.wallet.pay.pay.bean.SPVoucherBO;
import com.velvilor.wallet.pay.pay.manager.SPIPrePayServiceCallback;
import com.velvilor.wallet.pay.pay.manager.SPIUserInfoCallback;
import com.velvilor.wallet.pay.pay.manager.SPNewPayCatHelper;
import com.velvilor.wallet.pay.pay.manager.SPNewPayHelper;
import com.velvilor.wallet.pay.pay.respone.SPCashierRespone;
import com.velvilor.wallet.pay.pay.service.SPPayService;
import com.velvilor.wallet.pay.pay.service.SPSetPasswordService;
import com.velvilor.wallet.pay.pay.util.SPSDKPayResultCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the callback target for three kinds of request: user info, prepay, and the tagged
 * requests reported to onSuccess and onError. The fields below hold the state those callbacks
 * share.
 */
public class SPPayEntryActivity extends SPBaseServiceActivity implements SPIUserInfoCallback, SPIPrePayServiceCallback, SPRequestCallBack {

    /**
     * 是否打断当前流程
     */
    private boolean isInterupt = false;


    /**
     * Pre-order taken from the payment service in initData. Null when no service or order was
     * found, and then queryService starts nothing.
     */
    private PreOrderRespone mOrder;
    /**
     * Response of the user-info query. Its resultObject supplies the card list and the available
     * balance shown in the dialogs.
     */
    private SPHomeCztInfoResp mUserInfo;

    /**
     * Payment parameters built up across the flow. The cards, chosenCard, type, productInfo and
     * additionalParams fields are each filled in by different steps.
     */
    protected SPStartPayParams mPayParams;


    /**
     * Set to true as soon as the prepay callback arrives, whether or not it succeeded. Together
     * with the next flag it gates dispatchPayHandle.
     */
    private boolean mReciveOrderInfoRequestSuccess;
    /**
     * Set to true as soon as the user-info callback arrives, whether or not it succeeded.
     */
    private boolean mGetUserInfoRequestSuccess;

    /**
     * Cashier response from the prepay query. Most later steps read its result object for merchant
     * number, trade number, amounts and authentication type.
     */
    private SPCashierRespone mCashierInfo;

    /**
     * True only when the prepay result code was "0". It is cleared once dispatchPayHandle has used
     * it.
     */
    private boolean mReciveOrderInfo;
    /**
     * True only when the user-info result code matched SUCCESS and had a result object. It is
     * cleared once dispatchPayHandle has used it.
     */
    private boolean mGetUserInfoSuccess;
    /**
     * Confirm dialog for users who have passed real-name checks. onActivityResult and
     * updateCouponView read it after it is shown.
     */
    private SPOrderConfirmDialog confirmDialog;
    private SPNoRealNameConfirmDialog noRealNameConfirmDialog;
    /**
     * Vouchers offered for this order. initCoupon and updateCouponView replace this list, and it
     * stays null when the cashier response has no marketing.
     */
    private List<SPVoucherBO> voucherBOList;
    /**
     * Label for the secret-free button. It is read only when the confirm dialog is shown, so if
     * the button config has not yet arrived the default string resource is used.
     */
    private String freeSecretButtonText = "";
    /**
     * User-state string passed to handleUserInfo. dispatchPayHandle compares it against three
     * fixed values.
     */
    private String userState;
    /**
     * 是否可以选择优惠券 ，用作用户登陆以后 查询卡券时，默认不选择优惠券
     */
    private boolean isNoSelectedCoupon = false;


    /**
     * Builds the launch intent with the service name and instance key that initData later uses to
     * look the payment service up again.
     */
    public static Intent getActivityIntent(int instanceKey) {
        Intent mIntent = new Intent(SPContextProvider.getInstance().getApplication(), SPPayEntryActivity.class);
        mIntent.putExtra("KEY_SERVICE_NAME", "SERVICE_KEY_PAYMENT_SERVICE");
        mIntent.putExtra("KEY_SERVICE_INSTANCE", instanceKey);
        return mIntent;
    }

    /**
     * CLEAR_TOP combined with SINGLE_TOP makes an existing instance of this activity receive the
     * extras in onNewIntent instead of a new instance being created.
     */
    public static void startActivityClearTop(Context activity, Bundle bundle) {
        Intent intent = new Intent(activity, SPPayEntryActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Hides the title bar and makes the status bar transparent before inflating the layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarVisibility(View.GONE);
        setTransparentStatusBar(this, Color.parseColor("#00000000"));
        setContentView(R.layout.wifipay_pay_entry);
        SPLog.d("NEW_PAY_TYPE", "NewPayEntryActivity oncreate()");

        // initData must run first: queryService reads mOrder, which initData sets.
        initData();
        queryService();

    }

    /**
     * Creates mPayParams with an empty map and an empty card list, so that later code can add to
     * them without null checks.
     */
    private void initData() {
        mPayParams = new SPStartPayParams();
        mPayParams.additionalParams = new HashMap<>();
        mPayParams.cards = new ArrayList<>();

        try {
            // A missing extra gives the key -1 and a null name. The lookup result is null-checked
            // before the order is read.
            int serviceKey = getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1);
            String serviceName = getIntent().getStringExtra("KEY_SERVICE_NAME");
            SPPayService service = (SPPayService) SPServiceHelper.getServiceInstance(serviceName, serviceKey);
            if (service != null && service.getOrderInfo() != null) {
                mOrder = service.getOrderInfo();
            }
        } catch (NullPointerException e) {
            // Any NullPointerException thrown during the lookup is rethrown with a fixed message
            // instead of being swallowed.
            throw new NullPointerException("mOrder为空");
        }

        // Stores the merchant number on the SPQueryPayToolBean singleton so that other pay-tool
        // code can read it.
        if (null != mOrder) {
            SPQueryPayToolBean.getInstance().setMerchantNo(mOrder.getMchId());
        }

    }

    /**
     * Normalises the biz code, then starts the user-info request and the prepay request. Both
     * report back to this activity, and their results meet in dispatchPayHandle.
     */
    private void queryService() {
        if (mOrder != null) {
            // Maps the numeric codes "0", "1" and "2" to named biz codes. Any other value,
            // including null, is left as it is on the order.
            if ("0".equals(mOrder.getBizCode())) {
                mOrder.setBizCode("DEFAULT_PAY");
            } else if ("1".equals(mOrder.getBizCode())) {
                mOrder.setBizCode("REDPACKET");
            } else if ("2".equals(mOrder.getBizCode())) {
                mOrder.setBizCode("CONVERSATION_TRANSFER");
            }

            // An empty biz code falls back to DEFAULT_PAY only for this query. The order itself
            // keeps the empty value.
            SPQueryInfoHelper.queryUserInfoService(this, this, true, !TextUtils.isEmpty(mOrder.getBizCode()) ? mOrder.getBizCode() : "DEFAULT_PAY", mOrder.getMchId());
            // Records the order-received event and the request time in the shared analytics map.
            // The prepay callback later sends that map with addreceiveOrder.
            SPNewPayCatHelper.getInstance().addReceiveOrderEvent(this, mOrder);
            SPNewPayCatHelper.getInstance().mCatMap.put("orderRequestTime", SPDateTimeUtil.formatToYMDHMSSS(System.currentTimeMillis()));
            // Runs alongside the user-info query, and neither request waits for the other. The two
            // arrival flags let dispatchPayHandle tell when both have answered.
            SPNewPayHelper.queryPrepayService(this, mOrder, this);
        }
    }

    /**
     * Called from every branch of both callbacks. It does nothing until both arrival flags are
     * true. Example: user info arrives first and succeeds, so nothing happens; then the prepay
     * result arrives with code "0", so both flags are set and the user-state branch runs.
     */
    private void dispatchPayHandle() {
        // Both callbacks must have arrived before anything is decided. Otherwise the first caller
        // simply returns and the second one proceeds.
        if (mGetUserInfoRequestSuccess && mReciveOrderInfoRequestSuccess) {
            if (mReciveOrderInfo && mGetUserInfoSuccess) { //查询用户信息成功并且 解析签名没有发生异常
                // Clearing the success flags stops a later call from running the user-state branch
                // a second time.
                mReciveOrderInfo = false;
                mGetUserInfoSuccess = false;
                // The card list is replaced only when the user info carries a non-empty payment
                // tool list. Otherwise it keeps the empty list from initData.
                if (mUserInfo != null && mUserInfo.resultObject != null && mUserInfo.resultObject.paymentTool != null && mUserInfo.resultObject.paymentTool.getItems().size() > 0) {
                    mPayParams.cards = (ArrayList<SPPayCard>) mUserInfo.resultObject.paymentTool.getItems();

                }
                //调用用户信息查询接口和获取key接口成功的话
                final boolean isNeedAuthentication = SPNewPayHelper.isNeedAuthenticate(mCashierInfo);
                // When authentication is not needed, this method takes no further action.
                if (isNeedAuthentication) {
                    if ("已实名".equals(userState)) {
                        //添加用户选择了哪种支付方式的埋点
                        SPAnalyUtils.catSplitFlow(this, "cashier");
                        alreadRealName();
                    } else if ("未设置支付密码".equals(userState)) {
                        //添加用户选择了哪种支付方式的埋点
                        SPAnalyUtils.catSplitFlow(this, "setpw");
                        noSettingPayPassword();
                    } else if ("未实名".equals(userState)) {
                        //添加用户选择了哪种支付方式的埋点
                        SPAnalyUtils.catSplitFlow(this, "bindcard");
                        noRealName();
                    } else {
                        toast(getString(R.string.wifipay_query_paytool_timeout));
                        handleFailerCallback();
                    }
                }
            } else { //异步并行两个服务 如果查询用户信息服务失败，不需要理会获取预签名服务，直接走失败
                // Reached when both callbacks have arrived but at least one did not succeed. It
                // reports failure with callback_number 0002.
                handleFailerCallback();
            }
        }
    }

    @Override
    public void handleUserInfoStart() {

    }

    /**
     * Marks arrival before parsing, so dispatchPayHandle can still pair this callback with the
     * prepay one when parsing fails.
     */
    @Override
    public void handleUserInfo(Object response, String userState) {
        mGetUserInfoRequestSuccess = true;
        try {
            SPLog.d("NEW_PAY_TYPE", "查询用户信息  返回结果处理方法");
            mUserInfo = (SPHomeCztInfoResp) response;
            this.userState = userState;
            // Success needs the SUCCESS result code and a non-null result object. Any other
            // response shows its message and still calls dispatchPayHandle, which then takes the
            // failure path.
            if (SPResponseCode.SUCCESS.getCode().equals(mUserInfo.resultCode) && mUserInfo.resultObject != null) {
                SPLog.d("NEW_PAY_TYPE", "查询用户信息成功返回");
                mGetUserInfoSuccess = true;
                dispatchPayHandle();
            } else {
                //查询用户信息失败
                SPLog.d("NEW_PAY_TYPE", "查询用户信息返回失败");
                if (null != mUserInfo) {
                    toastLong(mUserInfo.resultMessage);
                }
                dispatchPayHandle();
            }
        } catch (Exception e) {
            // A null response or a failed cast ends up here. Dispatching still lets the pairing
            // finish.
            dispatchPayHandle();
        }
    }

    /**
     * Marks the flow as interrupted and reports result code -2 with the payment-failed message and
     * callback_number 0002.
     */
    private void handleFailerCallback() {
        handleFail();
        Map<String, String> map = new HashMap<>();
        map.put("callback_number", "0002");
        SPSDKPayResultCallBack.payCallBack(this, -2, "支付失败", map);
    }

    /**
     * Sets isInterupt, which makes handlePrePayServiceCallback ignore any later prepay response.
     */
    private void handleFail() {
        isInterupt = true;
    }


    @Override
    public void handlePrePayServiceStart() {

    }

    /**
     * Handles the prepay (cashier) response and, on result code "0", marks the order as received
     * before dispatching.
     */
    @Override
    public void handlePrePayServiceCallback(Object response) {
        // Set before the interrupt check, so that the arrival is recorded even when the response
        // is then ignored.
        mReciveOrderInfoRequestSuccess = true;

        if (isInterupt) {
            return;
        }
        SPLog.d("NEW_PAY_TYPE", "开始调用收银台");
        if (response != null) {
            try {
                if (response instanceof SPCashierRespone) {
                    mCashierInfo = (SPCashierRespone) response;
                    SPNewPayCatHelper.getInstance().addPrePayResponeEvent(this, mCashierInfo, mOrder);
                    // Only result code "0" counts as success. Any other code dispatches with
                    // mReciveOrderInfo still false, which leads to the failure path once user info
                    // is in.
                    if (mCashierInfo.getResultCode().equals("0")) {
                        SPAnalyUtils.addreceiveOrder(this, SPNewPayCatHelper.getInstance().mCatMap);
                        mReciveOrderInfo = true;
                        dispatchPayHandle();
                    } else {
                        dispatchPayHandle();
                    }
                }
            } catch (Exception e) {
                dispatchPayHandle();
            }
        }
    }

    /**
     * Returns true whenever the error is an SPError, since every such error is reported here. It
     * returns false for null or other error types, leaving them to the caller.
     */
    @Override
    public boolean handlePrePayServiceFailCallback(Object error) {
        if (error != null && error instanceof SPError) {
            SPError errorRespone = (SPError) error;

            // For these four codes the error message is recorded in the analytics map, the flow is
            // interrupted, and failure is reported with callback_number 0005.
            if (errorRespone.getCode().equals("9") || errorRespone.getCode().equals("-1") || errorRespone.getCode().equals("99") || errorRespone.getCode().equals("17009")) {
                SPNewPayCatHelper.getInstance().mCatMap.put("errorDetail", errorRespone.getMessage());
                SPAnalyUtils.addreceiveOrder(this, SPNewPayCatHelper.getInstance().mCatMap);
                handleFail();
                Map<String, String> map5 = new HashMap<>();
                map5.put("callback_number", "0005");
                SPSDKPayResultCallBack.payCallBack(this, -2, "支付失败", map5);
            } else {
                // For other codes, SPComplianceUtil decides whether a choice is shown to the user.
                // Both of its buttons report failure with callback_number 0031.
                SPComplianceUtil spComplianceUtil = SPComplianceUtil.create(this, errorRespone);
                if (spComplianceUtil.errorChoose(new SPComplianceUtil.ClickBtnListener() {
                    @Override
                    public void onItemClick() {
                        Map<String, String> map4 = new HashMap<>();
                        map4.put("callback_number", "0031");
                        SPSDKPayResultCallBack.payCallBack(SPPayEntryActivity.this, -2, "支付失败", map4);
                    }

                    @Override
                    public void onItemDenyClick() {
                        Map<String, String> map5 = new HashMap<>();
                        map5.put("callback_number", "0031");
                        SPSDKPayResultCallBack.payCallBack(SPPayEntryActivity.this, -2, "支付失败", map5);
                    }
                })) {
                    // The compliance helper took the error, so the result is reported later from
                    // its listener.
                    return true;
                } else {
                    // The compliance helper declined the error: the flow is interrupted and
                    // failure is reported at once with callback_number 0004.
                    handleFail();
                    Map<String, String> map4 = new HashMap<>();
                    map4.put("callback_number", "0004");
                    SPSDKPayResultCallBack.payCallBack(this, -2, "支付失败", map4);
                    return true;
                }
            }
        } else {
            // False means this activity did not handle the error, which happens when error is not an
            // SPError.
            return false;
        }

        // Reached only after the four-code branch. Every SPError path returns true.
        return true;
    }


    //未设置支付密码  设置密码弹框
    private void noSettingPayPassword() {
        showSetPwdAlert();
    }

    /**
     * Alert with no title. Confirming opens ID-card validation. Cancelling reports result code -3
     * with the user-cancelled message and callback_number 0007, then finishes the activity.
     */
    public void showSetPwdAlert() {
        this.alert("", getString(R.string.wifipay_setpwd_alert_tip), getString(
                R.string.wifipay_go_set), new SPAlertDialog.onPositiveListener() {
            @Override
            public void onPositive() {
                goToValidatorIDCardActivity();

            }
        }, getString(R.string.wifipay_cancel), new SPAlertDialog.onNegativeListener() {
            @Override
            public void onNegative() {
                Map<String, String> map2 = new HashMap<>();
                map2.put("callback_number", "0007");
                SPSDKPayResultCallBack.payCallBack(SPPayEntryActivity.this, -3, "用户取消", map2);
                finish();
            }
        }, false);
    }

    /**
     * 校验身份证界面
     */
    private void goToValidatorIDCardActivity() {
        // The result code returned by the validation screen is handled in onActivityResult.
        SPLog.d("NEW_PAY_TYPE", "跳转到身份证校验界面");
        Intent intent = new Intent(this, SPValidatorIDCardActivity.class);
        // REQUEST_CODE_SET_PASSWORD is the request code. onActivityResult branches on the result
        // code instead.
        startActivityForResult(intent, SPpayConstants.REQUEST_CODE_SET_PASSWORD);
    }

    /**
     * 未实名
     */
    private void noRealName() {
        //需要弹出获取信息的框弹框
        showNoRealNameDialog(mCashierInfo);
    }


    /**
     * 显示免密弹框
     */
    private void showOrderConfirmDialog(final SPCashierRespone cashierRespone, final ArrayList<SPPayCard> mCardList) {
        // initCoupon must run before the dialog is built, because the dialog receives
        // voucherBOList. It needs mCashierInfo and its result object to be present.
        SPLog.d("tang", "showOrderConfirmDialog");
        initCoupon();
        // Passes the available balance from the user-info response, so mUserInfo.resultObject must
        // be set by this point.
        confirmDialog = new SPOrderConfirmDialog(this, cashierRespone, mOrder.getPrepayId(), mCardList, voucherBOList, isNoSelectedCoupon, mUserInfo.resultObject.availableBalance);
        confirmDialog.show();

        //开通免密按钮，如果title接口为空就用默认的开通免密title
        if (TextUtils.isEmpty(freeSecretButtonText)) {
            // Falls back to the default string resource when no button label came from the config
            // query or the cache.
            confirmDialog.setButtonText(getResources().getString(R.string.wifipay_free_secret));
        } else {
            confirmDialog.setButtonText(freeSecretButtonText);
        }
        SPAnalyUtils.addFreeSecret(this, SPDateTimeUtil.formatToYMDHMSSS(System.currentTimeMillis()), cashierRespone.getResultObject().getOutTradeNo(), cashierRespone.getResultObject().getMchId());
        //弹框上的开通免密事件
        confirmDialog.setPayListener(new SPOrderConfirmDialog.onPayListener() {
            @Override
            public void onPay() {
                //此处需要判断是去绑卡还是验密免密
                if (confirmDialog.getPayCard() != null) {
                    // Stores the card picked in the dialog. toBindCardAction and the payMethod
                    // analytics below read it.
                    mPayParams.chosenCard = confirmDialog.getPayCard();

                    // The default voucher chosen from the list is put into the auth request,
                    // together with the dialog's zero-amount flag.
                    SPVoucherBO selectVo = SPNewPayHelper.getDefaultCoupone(voucherBOList);
                    SPAuthPayRequest request = SPNewPayHelper.getNewPayRequestParms(mCashierInfo, mOrder, mPayParams, "", selectVo, confirmDialog.isZeroRMB());
                    // A NEW_CARD choice binds a card first and pays afterwards. Any other card
                    // goes straight to callAuthPay with the request built above.
                    if ("NEW_CARD".equals(confirmDialog.getPayCard().getType())) {
                        // Passes the discounted amount as realAmount only when vouchers exist and
                        // the dialog has a default voucher.
                        if (null != voucherBOList && voucherBOList.size() > 0 && confirmDialog != null && confirmDialog.getDefalutVaucherBo() != null) {
                            //绑卡支付 优惠券金额参数封装
                            mPayParams.additionalParams.put("realAmount", confirmDialog.getDefalutVaucherBo().getActPayAmount());
                        }
                        toBindCardAction(request);
                    } else {
                        SPNewPayHelper.callAuthPay(SPPayEntryActivity.this, mCashierInfo, request, mOrder, null);
                    }
                } else {
                    // No card has been picked: this starts card binding that requires password
                    // verification, and a password is set after binding.
                    goToBindCardActivity(true);
                }
            }
        });
        //弹框上面的关闭按钮事件
        confirmDialog.setCloseListener(new SPOrderConfirmDialog.onCloseListener() {
            @Override
            public void onClose() {
                // Closing reports result code -3 with callback_number 0008, sends close analytics
                // first, and finishes the activity.
                SPAnalyUtils.addCloseFreeSecret(SPPayEntryActivity.this, SPDateTimeUtil.formatToYMDHMSSS(System.currentTimeMillis()), cashierRespone.getResultObject().getOutTradeNo(), cashierRespone.getResultObject().getMchId());
                Map<String, String> map1 = new HashMap<>();
                map1.put("callback_number", "0008");
                SPSDKPayResultCallBack.payCallBack(SPPayEntryActivity.this, -3, "用户取消", map1);
                finish();
            }
        });
        // The key listener reports -3 with callback_number 0009. Unlike the close button, it
        // finishes first and sends analytics afterwards.
        confirmDialog.setOnKeyListener(new SPOrderConfirmDialog.onKeyListener() {
            @Override
            public void onKeyListener() {

                Map<String, String> map1 = new HashMap<>();
                map1.put("callback_number", "0009");
                SPSDKPayResultCallBack.payCallBack(SPPayEntryActivity.this, -3, "用户取消", map1);
                finish();
                SPAnalyUtils.addCloseFreeSecret(SPPayEntryActivity.this, SPDateTimeUtil.formatToYMDHMSSS(System.currentTimeMillis()), cashierRespone.getResultObject().getOutTradeNo(), cashierRespone.getResultObject().getMchId());

            }
        });
        // payMethod is "" when no card has been chosen and "newcard" when the card's description
        // matches the new-card text. Otherwise it is the card's payment type.
        String payMethod = "";
        // Runs after the listeners are attached but before any tap, so chosenCard here is whatever
        // an earlier step left in mPayParams.
        if (mPayParams.chosenCard == null) {
            payMethod = "";
        } else if (mPayParams.chosenCard.desc.equals(getResources().getString(R.string.wifipay_new_card_pay_text))) {
            payMethod = "newcard";
        } else {
            payMethod = mPayParams.chosenCard.paymentType;
        }
        //显示收银台埋点
        SPAnalyUtils.showCashier(this, TimeUtil.formatToYMDHMS(System.currentTimeMillis()), cashierRespone.getResultObject().getOutTradeNo(), cashierRespone.getResultObject().getMchId(), "wallet_WithoutPwd", payMethod);

    }

    /**
     * 显示非实名弹框
     */
    private void showNoRealNameDialog(final SPCashierRespone cashierRespone) {
        // Uses the same coupon setup as the confirm dialog, but the dialog gets no card list or
        // balance.
        SPLog.d("tang", "showOrderConfirmDialog");
        initCoupon();
        // Uses the same coupon setup as the confirm dialog, but the dialog gets no card list or
        // balance.
        noRealNameConfirmDialog = new SPNoRealNameConfirmDialog(this, cashierRespone, voucherBOList, isNoSelectedCoupon, mOrder.getPrepayId());
        noRealNameConfirmDialog.show();

        //弹框上的开通免密事件
        noRealNameConfirmDialog.setPayListener(new SPOrderConfirmDialog.onPayListener() {
            @Override
            public void onPay() {
                // Paying from this dialog binds a card without password verification, then sets a
                // password before paying.
                goToBindCardActivity(false);
            }
        });
        //弹框上面的关闭按钮事件
        noRealNameConfirmDialog.setCloseListener(new SPOrderConfirmDialog.onCloseListener() {
            @Override
            public void onClose() {
                // The close and key listeners report -3 with callback_numbers 0010 and 0011.
                // Neither finishes the activity.
                Map<String, String> map2 = new HashMap<>();
                map2.put("callback_number", "0010");
                SPSDKPayResultCallBack.payCallBack(SPPayEntryActivity.this, -3, "用户取消", map2);
            }
        });
        noRealNameConfirmDialog.setOnKeyListener(new SPOrderConfirmDialog.onKeyListener() {
            @Override
            public void onKeyListener() {
                Map<String, String> map2 = new HashMap<>();
                map2.put("callback_number", "0011");
                SPSDKPayResultCallBack.payCallBack(SPPayEntryActivity.this, -3, "用户取消", map2);
            }
        });
    }

    /**
     * Runs card binding with password verification. On success it fills the given request from the
     * bind result and calls callAuthPay.
     */
    private void toBindCardAction(final SPAuthPayRequest request) {
        SPBindCardParam bindCardParams = new SPBindCardParam();
        if (mPayParams != null) {
            // Reads the card from confirmDialog, so the confirm dialog must already have been
            // created.
            mPayParams.chosenCard = confirmDialog.getPayCard();
            // A CONVENIENCE cashier type becomes CALLAPPPAY for the bind-card flow. Other types
            // are kept.
            if (SPCashierType.CONVENIENCE.getType().equals(mPayParams.type)) {
                mPayParams.type = SPCashierType.CALLAPPPAY.getType();
            }
        }

        if (mOrder != null) {

            // Uses the order's biz code when it is non-null, otherwise DEFAULT_PAY. When mOrder is
            // null the biz code is not set.
            if (mOrder.getBizCode() != null) {
                bindCardParams.setBizCode(mOrder.getBizCode());
            } else {
                bindCardParams.setBizCode("DEFAULT_PAY");
            }

        }
        // Binding here always asks for verification, and the bind result carries the password used
        // below.
        bindCardParams.setBindcardVerify("bindcard_need_verify");
        bindCardParams.setBindCardScene("new_pay");
        bindCardParams.setMerchantId(request.getMchId());
        //此处无论如何都需要用到密码
        SPUniqueBizServiceHelper.startBindCardProcess(this, bindCardParams, new SPWalletInterface.SPIGenericResultCallback() {

            @Override
            public void onResponse(int code, String message, Map<String, Object> data) {
                // Code 0 with a BindCardResponse under KEY_CALLBACK_DATA leads to payment. Code 0
                // without one does nothing. Any other code reports -3 with callback_number 0012.
                if (code == 0) {
                    if (data != null) {
                        Object object = data.get("KEY_CALLBACK_DATA");
                        if (object instanceof BindCardResponse) {
                            BindCardResponse bindCardDoSignResp = (BindCardResponse) object;

                            // The request takes the password and agreement number from the bind
                            // result, is marked not to sign the secret-free contract, and uses
                            // payment type CONVENIENCE.
                            request.setPayPwd(bindCardDoSignResp.getPwd());
                            request.setAgreementNo(bindCardDoSignResp.getBindCardDoSignResp().resultObject.agreementNo);
                            request.setSignWithoutPayPwdContract(false);
                            request.setPaymentType("CONVENIENCE");
                            SPNewPayHelper.callAuthPay(SPPayEntryActivity.this, mCashierInfo, request, mOrder, null);
                        }
                    }
                } else {
                    Map<String, String> map6 = new HashMap<>();
                    map6.put("callback_number", "0012");
                    SPSDKPayResultCallBack.payCallBack(SPPayEntryActivity.this, -3, "用户取消", map6);
                }
            }
        }, false);

    }


    /**
     * Binds a card, sets a new pay password using the request number returned by binding, then
     * builds a fresh auth request and pays.
     */
    private void goToBindCardActivity(final boolean isNeedCheckPwd) {
        SPLog.d("NEW_PAY_TYPE", "绑卡开始界面");
        SPBindCardParam bindCardParams = new SPBindCardParam();

        // The isNeedCheckPwd argument chooses between the verify and no-verify modes for binding.
        if (isNeedCheckPwd) {
            bindCardParams.setBindcardVerify("bindcard_need_verify");
        } else {
            bindCardParams.setBindcardVerify("bindcard_no_verify");
        }


        // Always uses DEFAULT_PAY here, whatever biz code the order has.
        if (mOrder != null) {
            bindCardParams.setBizCode("DEFAULT_PAY");
        }
        if (null != voucherBOList) {
            SPNewPayHelper.getDefaultCoupone(voucherBOList);
        }
        if (confirmDialog != null && !TextUtils.isEmpty(confirmDialog.getRealAmount())) {
            "0".equals(confirmDialog.getRealAmount());
        }

        bindCardParams.setBindCardScene("new_pay");
        // Reads the merchant number from mCashierInfo, so the prepay response must already have
        // been stored.
        bindCardParams.setMerchantId(mCashierInfo.getResultObject().getMchId());
        SPUniqueBizServiceHelper.startBindCardProcess(this, bindCardParams, new SPWalletInterface.SPIGenericResultCallback() {

            @Override
            public void onResponse(int code, String message, Map<String, Object> data) {
                // Code 0 with a BindCardResponse moves on to setting a password. Any other code
                // reports -3 with callback_number 0015.
                if (code == 0) {
                    if (data != null) {
                        Object object = data.get("KEY_CALLBACK_DATA");
                        if (object instanceof BindCardResponse) {
                            final BindCardResponse bindCardDoSignResp = (BindCardResponse) object;
                            // The set-password service is keyed by the setPayPwdRequestNo from the
                            // bind result, and it supplies the new password in onSuccess.
                            SPSetPasswordService spSetPassWordService = new SPSetPasswordService();
                            spSetPassWordService.setRequestNo(bindCardDoSignResp.getBindCardDoSignResp().resultObject.setPayPwdRequestNo);
                            spSetPassWordService.startSetPassWordInner(SPPayEntryActivity.this, new SPSetPasswordService.SPISetPassWordResultCallback() {

                                @Override
                                public void onSuccess(Object object) {
                                    // Builds a new request instead of reusing one from the dialog,
                                    // so the voucher id is empty and only a cashier coupon can
                                    // apply.
                                    SPAuthPayRequest request = new SPAuthPayRequest();
                                    // When the cashier info or its result object is missing, a
                                    // successful password setup leads to no payment call.
                                    if (null != mCashierInfo && null != mCashierInfo.getResultObject()) {
                                        SPCouponDetails spCouponDetails = null;
                                        // Only the first coupon detail is used. An empty list
                                        // sets no coupon.
                                        if (null != mCashierInfo.getResultObject().getCouponDetails() && !mCashierInfo.getResultObject().getCouponDetails().isEmpty() && null != mCashierInfo.getResultObject().getCouponDetails().get(0)) {
                                            spCouponDetails = (SPCouponDetails) mCashierInfo.getResultObject().getCouponDetails().get(0);
                                            request.setCouponId(spCouponDetails.getCouponId());
                                        }
                                        // The agreement number comes from binding and the password
                                        // from the set-password service.
                                        request.setAgreementNo(bindCardDoSignResp.getBindCardDoSignResp().resultObject.agreementNo);
                                        request.setMchId(mCashierInfo.getResultObject().getMchId());
                                        request.setOutTradeNo(mCashierInfo.getResultObject().getOutTradeNo());
                                        request.setPaymentType("CONVENIENCE");
                                        request.setPrepayId(mOrder.getPrepayId());
                                        request.setSignWithoutPayPwdContract(false);
                                        request.setPayPwd(spSetPassWordService.getPassWord());
                                        request.setVoucherId("");

                                        SPNewPayHelper.callAuthPay(SPPayEntryActivity.this, mCashierInfo, request, mOrder, null);

                                    }

                                }

                                @Override
                                public void onError(SPError errorResponse) {
                                    // A failed password setup reports -3 with callback_number
                                    // 0006.
                                    Map<String, String> map6 = new HashMap<>();
                                    map6.put("callback_number", "0006");
                                    SPSDKPayResultCallBack.payCallBack(SPPayEntryActivity.this, -3, "用户取消", map6);
                                }
                            });
                        }
                    }
                } else {
                    // A failed password setup reports -3 with callback_number 0006.
                    Map<String, String> map6 = new HashMap<>();
                    map6.put("callback_number", "0015");
                    SPSDKPayResultCallBack.payCallBack(SPPayEntryActivity.this, -3, "用户取消", map6);
                }
            }
        }, false);

    }


    /**
     * Fills the product and order details from the cashier response, then routes on the
     * authentication type. It also runs again after the set-password screen returns.
     */
    private void alreadRealName() {
        mPayParams.productInfo = new SPStartPayParams.ProductInfo();
        // Without cashier data, productInfo stays empty and none of the routes below is taken.
        if (null != mCashierInfo && null != mCashierInfo.getResultObject()) {
            mPayParams.productInfo.productName = mCashierInfo.getResultObject().getBody();
            // The product amount and the actual payment amount come from the same field,
            // getActPaymentAmount.
            mPayParams.productInfo.productAmount = SPAmountUtil.fenToYuan(mCashierInfo.getResultObject().getActPaymentAmount());
            mPayParams.productInfo.origOrderAmount = SPAmountUtil.fenToYuan(mCashierInfo.getResultObject().getOrigOrderAmount());
            mPayParams.productInfo.actPaymentAmount = SPAmountUtil.fenToYuan(mCashierInfo.getResultObject().getActPaymentAmount());
            mPayParams.productInfo.discountAmount = SPAmountUtil.fenToYuan(mCashierInfo.getResultObject().getDiscountAmount());

            // Replaces the map created in initData, so any earlier entries such as realAmount are
            // dropped.
            mPayParams.additionalParams = new HashMap<>();
            mPayParams.additionalParams.put("orderName", mCashierInfo.getResultObject().getBody());
            mPayParams.additionalParams.put("amount", mCashierInfo.getResultObject().getOrigOrderAmount());
            mPayParams.additionalParams.put("memberId", SPModuleServiceManager.getInstance().getAuthService().getUserInfo().getMemberId());
            mPayParams.additionalParams.put("merchantOrderNo", mCashierInfo.getResultObject().getOutTradeNo());
            mPayParams.additionalParams.put("merchantNo", mCashierInfo.getResultObject().getMchId());
            mPayParams.additionalParams.put("payType", "native");
        }
        // Set unconditionally, so toBindCardAction will later convert it to CALLAPPPAY.
        mPayParams.type = "CONVENIENCE";

        if (null != mCashierInfo && null != mCashierInfo.getResultObject()) {
            // PWD_VERIFY without the secret-free contract opens the password screen with the
            // params, the order, the cashier info and the balance.
            if ("PWD_VERIFY".equals(mCashierInfo.getResultObject().getAuthenticationType()) && !mCashierInfo.getResultObject().isShowWithoutPayPwdContract()) {
                Intent passWordIntent = new Intent(this, SPPassWordActivity.class);
                passWordIntent.putExtra("payParams", mPayParams);
                passWordIntent.putExtra("preOrderInfo", mOrder);
                passWordIntent.putExtra("prePayInfo", mCashierInfo);
                passWordIntent.putExtra("sp_balance", mUserInfo.resultObject.availableBalance);
                startActivity(passWordIntent);
            } else if ("CONFIRM_WITHOUT_PWD".equals(mCashierInfo.getResultObject().getAuthenticationType())) {
                // CONFIRM_WITHOUT_PWD starts two requests that report to onSuccess and onError.
                // The confirm dialog appears when a QUERY_INFO result arrives.
                SPNewPayHelper.queryButtonConfig(SPPayEntryActivity.this);
                //查询免密支付密码结果  （未开通免密支付时，显示免密支付）
                //当认证方式为CONFIRM_WITHOUT_PWD时，验证是否开通免密支付。
                SPPayCodeRequestHelper.getUserStatus(true, SPPayEntryActivity.this);
            } else if ("PWD_VERIFY".equals(mCashierInfo.getResultObject().getAuthenticationType())) {

                // This branch is reached only for PWD_VERIFY with the contract shown, because the
                // first branch took the case without it. So this check is always true here, and
                // the secret-free screen opens.
                if (mCashierInfo.getResultObject().isShowWithoutPayPwdContract()) {
                    // This branch is reached only for PWD_VERIFY with the contract shown, because
                    // the first branch took the case without it. So this check is always true
                    // here, and the secret-free screen opens.
                    Intent intent = new Intent(this, SPSecretFreeActivity.class);
                    intent.putExtra("secret_CASH_RESPONE", mCashierInfo);
                    intent.putExtra("secret_startparms", mPayParams);
                    intent.putExtra("secret_prepay_RESPONE", mOrder);
                    startActivity(intent);
                }
            }
        }
    }


    /**
     * Branches on resultCode only. requestCode is not consulted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 carries a selected card and is handled only while the confirm dialog is
        // showing.
        if (resultCode == 2 && data.getExtras() != null) {
            SPLog.d("PAY_COMMON_TAG", "resultCode == Constants.REQUEST_CODE_SELECT_CARD");
            if (confirmDialog != null && confirmDialog.isShowing()) {
                SPPayCard currentPayCard = (SPPayCard) data.getExtras().getSerializable("card_current");
                if (currentPayCard != null) {
                    // Picking a new card starts binding with a request built from the default
                    // voucher. Any other card updates the dialog's payment view and balance.
                    if ("NEW_CARD".equals(currentPayCard.getType())) {
                        SPVoucherBO choosedCoupone = SPNewPayHelper.getDefaultCoupone(voucherBOList);
                        SPAuthPayRequest request = SPNewPayHelper.getNewPayRequestParms(mCashierInfo, mOrder, mPayParams, "", choosedCoupone, confirmDialog.isZeroRMB());
                        toBindCardAction(request);
                    } else {
                        confirmDialog.updatePaymentView(currentPayCard, mUserInfo.resultObject.availableBalance);
                    }
                }
            }
        } else if (resultCode == SPpayConstants.REQUEST_CODE_SELECT_COUPON && data.getExtras() != null) {
            // Coupon selection needs extras, which updateCouponView reads.
            updateCouponView(data);
        } else if (resultCode == SPpayConstants.REQUEST_CODE_CANCEL_SET_PASSWORD) {
            // Cancelling password setup reports -3 with callback_number 0014.
            Map<String, String> map6 = new HashMap<>();
            map6.put("callback_number", "0014");
            SPSDKPayResultCallBack.payCallBack(this, -3, "用户取消", map6);
        } else if (resultCode == SPpayConstants.REQUEST_CODE_SET_PASSWORD) { //从设置界面返回
            // Coming back from password setup runs the real-name route again with the current
            // cashier info.
            alreadRealName();
        }
    }

    /**
     * Routes by request tag. Tags other than the two listed are ignored.
     */
    @Override
    public void onSuccess(Object response, Object tag) {
        // NEW_PAY_CONFIG sets the button label. QUERY_INFO shows the confirm dialog with the
        // returned cards.
        if ("NEW_PAY_CONFIG".equals(tag)) { // 查询免密密文按钮标题
            queryCofigCallBack((SPHomeConfigResp) response);
        } else if ("QUERY_INFO".equals(tag)) { // 查询支付工具回调
            queryPaymentToolCallBack((SPHomeCztInfoResp) response);
        }
    }


    /**
     * Returns true after toasting the message for the two known tags. It returns false for any
     * other tag.
     */
    @Override
    public boolean onError(SPError errorResponse, Object tag) {
        if ("NEW_PAY_CONFIG".equals(tag)) //查询按钮配置失败
        {
            toast(errorResponse.getMessage());
            return true;
        } else if ("QUERY_INFO".equals(tag)) { //查询支付工具失败
            toast(errorResponse.getMessage());
            return true;
        }
        // Returns true after toasting the message for the two known tags. It returns false for any
        // other tag.
        return false;
    }

    //查询免密开通按钮配置结果
    private void queryCofigCallBack(SPHomeConfigResp cofigRespone) {
        // A null response leaves the current label unchanged.
        if (cofigRespone != null) {
            //如果title接口返回为null就用缓存
            if (TextUtils.isEmpty(cofigRespone.resultObject.withoutPwdBtn)) {
                // An empty label in the response falls back to the cached config's label. A
                // non-empty label is used and also cached for next time.
                SPHomeConfigResp cacheConfigResp = SPCacheUtil.getInstance().getConfig();
                freeSecretButtonText = cacheConfigResp.resultObject.withoutPwdBtn;
            } else {
                // An empty label in the response falls back to the cached config's label. A
                // non-empty label is used and also cached for next time.
                freeSecretButtonText = cofigRespone.resultObject.withoutPwdBtn;
                SPCacheUtil.getInstance().setConfig(cofigRespone);
            }
        }
    }


    //查询支付工具回调,使用现有用户信息，如果登陆用户请求失败直接提示失败。
    private void queryPaymentToolCallBack(SPHomeCztInfoResp homeinforespone) {
        // Uses the card list from this response, not mPayParams.cards. When there is no payment
        // tool, no dialog is shown.
        if (homeinforespone.resultObject.paymentTool != null) {
            ArrayList<SPPayCard> mCardList = (ArrayList<SPPayCard>) homeinforespone.resultObject.paymentTool.getItems();
            // Shows the dialog with the cashier response already stored from the prepay callback.
            showOrderConfirmDialog(mCashierInfo, mCardList);
        }
    }

    /**
     * 有营销信息时取出优惠券列表
     */
    private void initCoupon() {
        // When there is no marketing, the list keeps its previous value, which is null until set
        // elsewhere.
        if (mCashierInfo.getResultObject().isHasMarketing()) {
            voucherBOList = mCashierInfo.getResultObject().getVouchers();
        }
    }


    /**
     * Replaces the voucher list with the one returned by the coupon screen and pushes it to the
     * open confirm dialog.
     */
    private void updateCouponView(Intent data) {
        //获取优惠券信息value
        voucherBOList = (List<SPVoucherBO>) data.getExtras().getSerializable("select_coupon");
        // Despite its key name, this boolean tells the dialog whether coupon selection is turned
        // off.
        isNoSelectedCoupon = data.getExtras().getBoolean("select_coupon_index");
        // Needs confirmDialog to exist, so this path applies only after the confirm dialog has
        // been shown.
        confirmDialog.updateCouponView(isNoSelectedCoupon, voucherBOList);

    }


    /**
     * Forwards a payment result sent to this activity by a relaunch with extras, such as one from
     * startActivityClearTop, to the payment service's result callback.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // getIntent() still returns the intent that first started the activity, because
                // setIntent is not called here. So the service key and name come from that launch.
                int serviceKey = getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1);
                String serviceName = getIntent().getStringExtra("KEY_SERVICE_NAME");
                String subCode = (String) bundle.get("KEY_REQUEST_FAIL_REASON");
                SPPayService service = (SPPayService) SPServiceHelper.getServiceInstance(serviceName, serviceKey);
                // Fail reason 10006 reports -2 with callback_number 0037 and sub_code 10006.
                if ("10006".equalsIgnoreCase(subCode)) {
                    Map<String, Object> map5 = new HashMap<>();
                    map5.put("callback_number", "0037");
                    map5.put("sub_code", "10006");

                    if (service != null) {
                        service.getResultCallback().onResponse(-2, "支付失败", map5);
                    }
                } else {
                    // Otherwise the code, message and ext map are read from the result keys of the
                    // bundle and passed through unchanged.
                    int code = (Integer) bundle.get("sp_pay_result_code_key");
                    String message = (String) bundle.get("sp_pay_result_message_key");
                    Map<String, Object> ext = (Map<String, Object>) bundle.get("sp_pay_result_ext_key");
                    if (service != null) {
                        service.getResultCallback().onResponse(code, message, ext);
                    }
                    SPLog.d("COMMON_TAG", String.format("code = %s message = %s ext = %s", code, message, ext));
                }
            }
        }
    }


}
