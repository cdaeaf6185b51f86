/*
 * Screen with an EditText and a VirtualKeyboardView whose typed value can be checked through
 * checkIdCard. It watches its own text as a TextWatcher and handles messages as a Handler.Callback
 * through a WeakHandler created with the activity. Key presses, the title's left button and a
 * SetPPEvent on ThreadMode.MAIN also route into it. Each method passes its receiver and arguments
 * to x.v, or to x.z where a boolean is returned.
 */
package com.velvilor.wallet.home.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velvilor.wallet.bankmanager.bean.VerifyIDCardResp;
import com.velvilor.wallet.base.BaseActivity;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.common.event.SetPPEvent;
import com.velvilor.wallet.framework.eventbus.Subscribe;
import com.velvilor.wallet.framework.eventbus.ThreadMode;
import com.velvilor.wallet.framework.utils.WeakHandler;
import com.velvilor.wallet.framework.widget.WPTextView;
import com.velvilor.wallet.framework.widget.virtualkeyboard.VirtualKeyboardView;
import com.security.inner.c8a7b1c.x;

/**
 * 输入身份证号
 */
// Method bodies are executed by the protected runtime, selected by index.
public class ValidatorIDCardActivity extends BaseActivity implements TextWatcher, Handler.Callback {
    private EditText mInputEdit;
    private StartPayParams mPayParams;
    private VirtualKeyboardView mVirtualKeyboardView;
    /**
     * Fixed at 0, which is also the what value of a Message that never had one set.
     */
    private static final int CLEAR_EDIT = 0;

    // States
    private String mType;
    private String mToPay;
    /**
     * Starts at 0L before any time is recorded.
     */
    private long mCurrentTimeMillis = 0L;
    /**
     * Created during construction, before onCreate runs, with the activity itself, which
     * implements Handler.Callback. access$300 exposes this handler.
     */
    private WeakHandler mHandler = new WeakHandler(this);
    /*
     *UI
     */
    private WPTextView mMessage;
    private LinearLayout mMessageNote;

    /**
     * Returns x.l's result cast to String. A result of another type would throw
     * ClassCastException.
     */
    static String access$000(ValidatorIDCardActivity activity) {
        return (String) x.l(6215, activity);
    }

    static String access$100(ValidatorIDCardActivity activity) {
        return (String) x.l(6216, activity);
    }

    /**
     * Returns the StartPayParams from x.l, the same type as the mPayParams field.
     */
    static StartPayParams access$200(ValidatorIDCardActivity activity) {
        return (StartPayParams) x.l(6217, activity);
    }

    static WeakHandler access$300(ValidatorIDCardActivity activity) {
        return (WeakHandler) x.l(6218, activity);
    }

    static LinearLayout access$400(ValidatorIDCardActivity activity) {
        return (LinearLayout) x.l(6219, activity);
    }

    static WPTextView access$500(ValidatorIDCardActivity activity) {
        return (WPTextView) x.l(6220, activity);
    }

    /**
     * Takes the ID card text as a string and forwards it with the activity to x.v.
     */
    private void checkIdCard(String idCard) {
        x.v(6221, this, idCard);
    }

    private void initView() {
        x.v(6222, this);
    }

    private void onBackClick() {
        x.v(6223, this);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Android calls the three TextWatcher methods in order for each edit: beforeTextChanged,
        // onTextChanged, then afterTextChanged. Each of them here forwards to its own x.v index.
        x.v(6224, this, editable);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        x.v(6225, this, s, start, count, after);
    }

    /**
     * Public, and takes a VerifyIDCardResp, the same type that ValidatorIDCardActivity$2 captures
     * as val$resp.
     */
    public void handleCheckIdCard(VerifyIDCardResp resp) {
        x.v(6226, this, resp);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns x.z's boolean. Handler.Callback treats true as meaning the message needs no
        // further handling.
        return x.z(6227, this, msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSetPPEvent(SetPPEvent event) {
        x.v(6228, this, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        x.v(6229, this, savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // x.z's boolean becomes the key-down result. Android reads true as the event being
        // consumed.
        return x.z(6230, this, keyCode, event);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        x.v(6231, this, s, start, before, count);
    }

    @Override
    public boolean onTitleLeftClick() {
        // Overrides the BaseActivity title hook and returns x.z's boolean.
        return x.z(6232, this);
    }
}
