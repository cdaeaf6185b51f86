/*
 * Activity that is its own click, touch and text-change listener, PayListener and TransferDialog
 * check-result listener. It also receives TransferFinshEvent and TransferEvent from the event bus.
 * Every lifecycle, listener and helper method below passes the activity and its arguments to x, so
 * the fields are the state all those calls share. The classes TransferAmountInputActivity$1 to $8
 * each keep a this$0 reference to an instance of this activity.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvilor.wallet.base.BaseActivity;
import com.velvilor.wallet.charge_transfer_withdraw.bean.TransConfirm3Resp;
import com.velvilor.wallet.charge_transfer_withdraw.widget.TransferDialog;
import com.velvilor.wallet.common.bean.BaseResp;
import com.velvilor.wallet.common.bean.PayCard;
import com.velvilor.wallet.common.business.AbstractPayPlugin;
import com.velvilor.wallet.common.business.PayListener;
import com.velvilor.wallet.common.event.TransferEvent;
import com.velvilor.wallet.common.event.TransferFinshEvent;
import com.velvilor.wallet.framework.eventbus.Subscribe;
import com.velvilor.wallet.framework.eventbus.ThreadMode;
import com.velvilor.wallet.framework.utils.TransferScrollUtil;
import com.velvilor.wallet.framework.widget.virtualkeyboard.VirtualKeyboardView;
import com.velvilor.wallet.home.bean.WalletBalanceResp;
import com.velvilor.wallet.pay.bean.QueryPaymentResp;
import com.security.inner.c8a7b1c.x;

import java.util.ArrayList;
import java.util.Map;

/**
 * 转账输入金额页 转账
 */
public class TransferAmountInputActivity extends BaseActivity implements View.OnClickListener, PayListener, TextWatcher, View.OnTouchListener, TransferDialog.CheckResultListener {
    public static final String NAME = "Transfer";

    private Button mBtn;
    private TextView mCheck;
    private EditText mAmountEdit;
    private VirtualKeyboardView mVirtualKeyboardView;
    private TransferDialog mTransferDialog;
    private ScrollView mScrollView;
    private View mBottomSpace;
    /**
     * line and endline are the only public mutable fields, so other code can read and set them
     * directly.
     */
    public int line;
    public int endline;
    private TransferScrollUtil mTransferScroll;
    /**
     * The explicit false matches Java's default, so a new instance starts with no error alert
     * flagged.
     */
    private boolean isErrorAlert = false;
    private TextView mTextExplain;
    private TextView mTextChangeExplain;
    private TextView mContactsInfo;
    private String mAmount;
    private String mPayeeName;
    private ArrayList<PayCard> mCardList;
    private PayCard mCurrCard;
    private String mLoginName;
    private String mIcon;
    private AbstractPayPlugin mPayPlugin;

    // Accessors used by the protected runtime on behalf of the inner classes
    static ArrayList access$002(TransferAmountInputActivity activity, ArrayList list) {
        // Each helper takes the activity as its first argument. access$002 and access$202 return a
        // value of the same type as the one they are given.
        return (ArrayList) x.l(699, activity, list);
    }

    static void access$100(TransferAmountInputActivity activity) {
        x.v(700, activity);
    }

    static boolean access$202(TransferAmountInputActivity activity, boolean value) {
        return x.z(701, activity, value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        x.v(718, this, savedInstanceState);
    }

    private void initView() {
        x.v(703, this);
    }

    public void loadData() {
        x.v(716, this);
    }

    private void startPay() {
        x.v(706, this);
    }

    /**
     * Returns the boolean from x.z. Under View.OnTouchListener, true means the touch is consumed
     * and the view's own handling is skipped.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return x.z(723, this, v, event);
    }

    /**
     * Android calls these three TextWatcher methods in order on each edit of a watched text.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        x.v(710, this, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        x.v(722, this, s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The Editable here may still be modified, but a change made here fires the watchers
        // again, so any edit here must settle rather than loop.
        x.v(709, this, s);
    }

    /**
     * PayListener callback that carries an int status and a BaseResp. rePay below is the
     * interface's other method.
     */
    @Override
    public void payFinish(int status, BaseResp response) {
        x.v(724, this, status, response);
    }

    private void updateView() {
        x.v(708, this);
    }

    /*填写给收款方的转账说明 */
    private void inputTransferExplain() {
        x.v(704, this);
    }

    @Override
    public void rePay() {
        x.v(725, this);
    }

    /**
     * TransferDialog.CheckResultListener hands back its outcome as a single boolean.
     */
    @Override
    public void checkResult(boolean content) {
        x.v(711, this, content);
    }

    private void clickCheck() {
        x.v(702, this);
    }

    @Override
    public void onClick(View v) {
        x.v(717, this, v);
    }

    /**
     * Declared public, which widens Activity's protected onDestroy; Java allows this for
     * overrides.
     */
    @Override
    public void onDestroy() {
        x.v(719, this);
    }

    public void handleWalletBalance(final WalletBalanceResp response) {
        x.v(713, this, response);
    }

    /**
     * The final parameter type matches the QueryPaymentResp that the Runnable
     * TransferAmountInputActivity$4 is built from.
     */
    public void handleQueryPaymentByBiz(final QueryPaymentResp response) {
        x.v(712, this, response);
    }

    /**
     * Declared sticky with ThreadMode.MAIN, unlike handlerTransfer, which uses the annotation's
     * defaults.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handlerTransferErorr(TransferFinshEvent transferErrorEvent) {
        x.v(715, this, transferErrorEvent);
    }

    @Subscribe
    public void handlerTransfer(TransferEvent resultEvent) {
        x.v(714, this, resultEvent);
    }

    /**
     * Takes the caller's map plus the recipient account, recipient type and amount strings, and
     * returns nothing.
     */
    private void setMapCat(Map<String, String> catMap, String recipientAccount, String recipientType, String amount) {
        x.v(705, this, catMap, recipientAccount, recipientType, amount);
    }

    /**
     * Pairs the same kind of map with a TransConfirm3Resp.ResultObject.
     */
    private void transferResultCat(Map<String, String> catMap, TransConfirm3Resp.ResultObject resultObject) {
        x.v(707, this, catMap, resultObject);
    }

    @Override
    protected void onStart() {
        x.v(721, this);
    }

    @Override
    protected void onResume() {
        x.v(720, this);
    }
}
