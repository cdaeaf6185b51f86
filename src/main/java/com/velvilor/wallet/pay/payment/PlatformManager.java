/*
 * Coordinates channels for one Activity: it keeps channels by name in an insertion-ordered map,
 * and holds the current channel name, the PayReq, session id, ext string and a pay-state value. It
 * receives Handler messages through a WeakHandler built on itself. Lifecycle, URL, payment-state
 * and accessor methods each pass the receiver and their arguments to x with a fixed number and
 * return its result unchanged.
 */
package com.velvilor.wallet.pay.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.velvilor.wallet.base.DialogHelper;
import com.velvilor.wallet.common.bean.PayReq;
import com.velvilor.wallet.common.bean.PayResp;
import com.velvilor.wallet.framework.utils.WeakHandler;
import com.security.inner.c8a7b1c.x;

import java.util.LinkedHashMap;

/**
 * 渠道管理器。
 */
public class PlatformManager implements Handler.Callback {
    /**
     * The three pay-state values 0, 1 and 2 are the candidates for mPayState, which starts at
     * PAY_STATA_NONE.
     */
    private static int PAY_STATA_NONE = 0;
    private static int PAY_STATA_PAYING = 1;
    private static int PAY_STATA_NEW = 2;
    public Activity mActivity;
    public DialogHelper mPromptHelper;

    public PayReq mPayReq;
    /**
     * Keyed by channel name with initial capacity 4; LinkedHashMap iterates channels in the order
     * they were first put.
     */
    private LinkedHashMap<String, Platform> mPlatforms = new LinkedHashMap<String, Platform>(4);
    private String mCurrPlatform;
    public String mJSessionId;
    public String mExt;
    /**
     * Built during field initialization with this manager, which implements Handler.Callback, so
     * it exists before the constructor body runs.
     */
    public WeakHandler mHandler = new WeakHandler(this);
    private int mPayState = PAY_STATA_NONE;
    private boolean mFinishing = false;
    /**
     * Message ids 100 and 101; they differ from SPayPlatform's result id 3.
     */
    private static final int MSG_ID_DISMISS_PROGRESS = 100;
    private static final int MSG_ID_BACK = 101;


    public PlatformManager(Activity activity) {
        mActivity = activity;
        // Runs after mActivity is set but before mPromptHelper and mPayReq are assigned, so during
        // initPlatform both of those fields are still null.
        initPlatform();
        mPromptHelper = new DialogHelper(activity);
        this.mPayReq = new PayReq();
    }

    /**
     * 初始化
     */
    private void initPlatform() {
        x.v(7311, this);
    }

    public boolean onCreate(Intent intent) {
        return x.z(7319, this, intent);
    }

    public boolean onNewIntent(Intent intent) {
        return x.z(7321, this, intent);
    }

    private void eService(String phone) {
        x.v(7309, this, phone);
    }

    public void setJSessionId(String jsessionId) {
        x.v(7328, this, jsessionId);
    }

    public void setExt(String ext) {
        x.v(7327, this, ext);
    }

    public String getExt() {
        return (String) x.l(7314, this);
    }

    public Platform getPlatform(String name) {
        return (Platform) x.l(7316, this, name);
    }

    public void setPayReq(PayReq mPayReq) {
        x.v(7329, this, mPayReq);
    }

    public PayReq getPayReq() {
        return (PayReq) x.l(7315, this);
    }

    public void setAsyncRespExt(PayResp payResp) {
        x.v(7326, this, payResp);
    }

    public Platform getCurrPlatform() {
        return (Platform) x.l(7313, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return x.z(7317, this, msg);
    }

    public boolean isFinishing() {
        return x.z(7318, this);
    }

    public void onResume() {
        x.v(7323, this);
    }

    public void onDestroy() {
        x.v(7320, this);
    }

    private void exec(String tag) {
        x.v(7310, this, tag);
    }

    public void payStart() {
        x.v(7325, this);
    }

    public void payComplete() {
        x.v(7324, this);
    }

    public void cancelPay() {
        x.v(7312, this);
    }

    public boolean onOverrideUrlLoading(String url) {
        return x.z(7322, this, url);
    }
}
