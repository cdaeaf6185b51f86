/*
 * Holds the state of a password-entry screen: a WPSixInputBox with a WPSafeKeyboard, pay and
 * bind-card parameters, a default parameter map, two timestamps, and status and error text. It
 * implements three listener interfaces and a @Subscribe handler, so widgets and the event bus can
 * call into it. Every method, including the static access helpers, forwards its receiver and
 * arguments to x. Each method uses its own integer, so the real flow is decided in those calls.
 * The response callback ($1) and the dialog buttons ($2 to $5) keep this fragment in this$0.
 */
package com.velvilor.wallet.bankmanager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvilor.wallet.bankmanager.bean.BindCardParams;
import com.velvilor.wallet.bankmanager.bean.VerifyPayPwdResp;
import com.velvilor.wallet.base.BaseFragment;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.framework.eventbus.Subscribe;
import com.velvilor.wallet.framework.widget.WPSafeKeyboard;
import com.velvilor.wallet.framework.widget.WPSixInputBox;
import com.velvilor.wallet.user.business.SPPreRetrievePP;
import com.security.inner.c8a7b1c.x;

import java.util.HashMap;

public class NewPasswordSingleVerifyFragment extends BaseFragment implements WPSixInputBox.onCompletedListener, WPSafeKeyboard.onPasswordChanged, SPPreRetrievePP.onListener {
    private WPSixInputBox mInputBox;
    private WPSafeKeyboard mKeyboard;
    private TextView noteView;
    private StartPayParams mPayParams;
    private BindCardParams bindcardParams; // 绑卡参数
    private String bindCardType;
    /**
     * Raw HashMap, so its keys and values are unchecked Objects, and any cast on reading is left
     * to the caller.
     */
    private HashMap defaultParams;
    /**
     * starTime and endTime are 0 until something assigns them.
     */
    private long starTime;
    private long endTime;
    /**
     * status and errorMsg start as empty strings, so reads made before any result see "" rather
     * than null.
     */
    private String status = "";
    private String errorMsg = "";

    /**
     * Static so that code holding only a fragment reference can call it. It takes a long and
     * returns the long that x.j gives back.
     */
    static long access$002(NewPasswordSingleVerifyFragment fragment, long value) {
        return x.j(424, fragment, value);
    }

    static void access$100(NewPasswordSingleVerifyFragment fragment) {
        x.v(425, fragment);
    }

    static void access$200(NewPasswordSingleVerifyFragment fragment) {
        x.v(426, fragment);
    }

    private void initView() {
        x.v(429, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        x.v(440, this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The x.l result is cast to View, so any other type returned there throws
        // ClassCastException here.
        return (View) x.l(441, this, inflater, container, savedInstanceState);
    }

    @Override
    public void onCompleted(boolean hasImpowerPPCount, String src, String pwd) {
        // The flag and both strings are passed on unchanged, in the order received.
        x.v(438, this, hasImpowerPPCount, src, pwd);
    }

    // 验证支付密码
    protected void verifyPP() {
        x.v(442, this);
    }

    @Subscribe
    public void handleVerifyPwd(final VerifyPayPwdResp verifyPayPwdResp) {
        x.v(436, this, verifyPayPwdResp);
    }

    private void afterVerifySuccess() {
        x.v(427, this);
    }

    /**
     * 验证支付密码失败时给出提示
     *
     * @param errorMsg
     */
    private void showVerifyError(String errorMsg) {
        x.v(432, this, errorMsg);
    }

    /**
     * 密码错误太多次，账号被锁
     *
     * @param errorMsg
     */
    private void showPwdLocked(String errorMsg) {
        x.v(431, this, errorMsg);
    }

    private void cleanPwd() {
        x.v(428, this);
    }

    @Override
    public void onCompletedAdd() {
        x.v(439, this);
    }

    @Override
    public void afterCheck() {
        x.v(434, this);
    }

    @Override
    public void deletePassword(boolean isDelete) {
        // isDelete is passed through as given, with no check here.
        x.v(435, this, isDelete);
    }

    @Override
    public void addPassword() {
        x.v(433, this);
    }

    @Override
    public void invokeKeyboard() {
        x.v(437, this);
    }

    private void retrievePayPwd() {
        x.v(430, this);
    }

}
