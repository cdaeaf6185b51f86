/*
 * Activity that is the target of three callback kinds: user-info results, prepay-service results
 * and generic RequestCallBack results. The managers can therefore be handed the activity itself as
 * their callback. Its lifecycle methods, key handling, login-event handler, callbacks and private
 * steps each pass their arguments, with a fixed numeric key, to x. The static access methods are
 * what the NewPayEntryActivity$ listener classes call, passing the activity explicitly. Instance
 * fields hold the cashier response, order, vouchers, confirm dialog, pay parameters, user info and
 * several flags.
 */
package com.velvilor.wallet.pay.newpay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.velvilor.wallet.base.BaseActivity;
import com.velvilor.wallet.base.DialogHelper;
import com.velvilor.wallet.common.bean.PayCard;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.common.event.LoginResultEvent;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.framework.eventbus.Subscribe;
import com.velvilor.wallet.framework.eventbus.ThreadMode;
import com.velvilor.wallet.framework.widget.OrderConfirmDialog;
import com.velvilor.wallet.home.bean.HomeConfigResp;
import com.velvilor.wallet.home.bean.HomeCztInfoResp;
import com.velvilor.wallet.home.code.iface.RequestCallBack;
import com.velvilor.wallet.pay.newpay.bean.AuthPayRequest;
import com.velvilor.wallet.pay.newpay.bean.AuthPayRespone;
import com.velvilor.wallet.pay.newpay.bean.CashierRespone;
import com.velvilor.wallet.pay.newpay.bean.VoucherBO;
import com.velvilor.wallet.pay.newpay.manager.IPrePayServiceCallback;
import com.velvilor.wallet.pay.newpay.manager.IUserInfoCallback;
import com.security.inner.c8a7b1c.x;

import java.util.ArrayList;
import java.util.List;

public class NewPayEntryActivity extends BaseActivity implements IUserInfoCallback, IPrePayServiceCallback, RequestCallBack {
    private boolean mReciveOrderInfo;
    private boolean mGetUserInfoSuccess;
    /**
     * Public, so any class holding the activity can use this DialogHelper directly.
     */
    public DialogHelper mPromptHelper;
    private boolean isInterupt = false;
    private OrderConfirmDialog confirmDialog;
    private CashierRespone mCashierInfo;
    private PreOrderRespone mOrder;
    private String userState;
    private String freeSecretButtonText = "";

    private List<VoucherBO> voucherBOList;
    private boolean isNoSelectedCoupon = false;
    private String mScheme;
    /**
     * Protected, so subclasses of this activity can read or replace the StartPayParams.
     */
    protected StartPayParams mPayParams;
    /**
     * Same type that queryPaymentToolCallBack receives as its argument.
     */
    private HomeCztInfoResp mUserInfo;

    // Accessors used by the inner callback classes
    static boolean access$002(NewPayEntryActivity activity, boolean value) {
        return x.z(7147, activity, value);
    }

    static void access$100(NewPayEntryActivity activity) {
        x.v(7148, activity);
    }

    /**
     * NewPayEntryActivity$7 and $8 pass its result straight to newPayCancelCallBack.
     */
    static PreOrderRespone access$200(NewPayEntryActivity activity) {
        return (PreOrderRespone) x.l(7149, activity);
    }

    /**
     * NewPayEntryActivity$9 uses its result as the CashierRespone argument of access$400.
     */
    static CashierRespone access$300(NewPayEntryActivity activity) {
        return (CashierRespone) x.l(7150, activity);
    }

    /**
     * Same parameter list as showOrderConfirmDialog; NewPayEntryActivity$9 calls it with isClick
     * true.
     */
    static void access$400(NewPayEntryActivity activity, CashierRespone cashierRespone, boolean isClick, ArrayList cardList) {
        x.v(7151, activity, cashierRespone, isClick, cardList);
    }

    static OrderConfirmDialog access$500(NewPayEntryActivity activity) {
        return (OrderConfirmDialog) x.l(7152, activity);
    }

    static List access$600(NewPayEntryActivity activity) {
        return (List) x.l(7153, activity);
    }

    static void access$700(NewPayEntryActivity activity, AuthPayRequest authPayRequest) {
        x.v(7154, activity, authPayRequest);
    }

    static void access$800(NewPayEntryActivity activity) {
        x.v(7155, activity);
    }

    private void queryPaymentToolCallBack(HomeCztInfoResp homeCztInfoResp) {
        x.v(7169, this, homeCztInfoResp);
    }

    private void queryService() {
        x.v(7170, this);
    }


    @Override
    public void handlePrePayServiceCallback(CashierRespone cashierRespone) {
        x.v(7175, this, cashierRespone);
    }

    @Override
    public void onPrePayServiceError(String error) {
        x.v(7182, this, error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The two int codes are boxed to Integer and packed with the Intent into one Object array
        // before the call.
        x.v(7178, this, new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data});
    }


    @Override
    public void handleUserInfo(Object object, String alreadySettingPwd) {
        // alreadySettingPwd arrives as a String, not a boolean, next to an untyped user-info
        // object that the receiver must cast.
        x.v(7176, this, object, alreadySettingPwd);
    }


    @Override
    public void handleUserInfoError(String error) {
        x.v(7177, this, error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // savedInstanceState is null on a first launch and non-null when Android recreates the
        // activity; either way it is passed on unchanged.
        x.v(7179, this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        x.v(7180, this);
    }

    private void updateCouponView(Intent data) {
        x.v(7173, this, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The boolean from x.z goes back to Android, where true marks the key event as consumed
        // and false lets default handling, such as back navigation, run.
        return x.z(7181, this, keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginResultEvent event) {
        x.v(7174, this, event);
    }


    private void initCoupon() {
        x.v(7164, this);
    }

    private void initData() {
        x.v(7165, this);
    }

    @Override
    public void onSuccess(String action, Object object) {
        x.v(7183, this, action, object);
    }

    private void cachePayTool() {
        x.v(7158, this);
    }

    private void queryCofigCallBack(HomeConfigResp homeConfigResp) {
        x.v(7168, this, homeConfigResp);
    }

    private void dispatchPayHandle() {
        x.v(7159, this);
    }

    /**
     * 获得授权绑卡页面
     */
    private void toBindCardAction(AuthPayRequest authPayRequest) {
        x.v(7172, this, authPayRequest);
    }

    /**
     * 未实名认证
     */
    private void noRealName() {
        x.v(7166, this);
    }

    /**
     * 已实名认证
     */
    private void alreadRealName() {
        x.v(7156, this);
    }

    private void goToValidatorIDCardActivity() {
        x.v(7161, this);
    }

    private void goToBindCardActivity() {
        x.v(7160, this);
    }


    /**
     * 未设置支付密码跳设置密码页面
     */
    private void noSettingPayPassword() {
        x.v(7167, this);
    }

    public void showSetPwdAlert() {
        x.v(7184, this);
    }

    private void showOrderConfirmDialog(CashierRespone mCashierInfo, boolean isClick, ArrayList<PayCard> cardList) {
        // isClick and cardList take the values that NewPayEntryActivity$9 passes through
        // access$400.
        x.v(7171, this, mCashierInfo, isClick, cardList);
    }


    private void handleFailerCallback() {
        x.v(7163, this);
    }

    private void authPayResultCallBack(AuthPayRespone payRespone) {
        x.v(7157, this, payRespone);
    }

    private void handleFail() {
        x.v(7162, this);
    }

}
