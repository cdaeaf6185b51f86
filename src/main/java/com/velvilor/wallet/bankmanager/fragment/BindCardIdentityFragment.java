/*
 * A BaseFragment that serves as its own click listener, text-change listener and PayListener. Each
 * lifecycle callback, event handler and helper passes the fragment and its arguments to x.v, or to
 * x.l or x.z where a View, a list or a boolean must come back, each under its own code. None of
 * its methods reads the private fields in its own body. BindCardIdentityFragment$1 to $5 keep this
 * fragment in their this$0 field, and $5 also keeps an AlertDialog.
 */
package com.velvilor.wallet.bankmanager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvilor.wallet.bankmanager.bean.BankProtocolBO;
import com.velvilor.wallet.bankmanager.bean.BindCardLogOutPreSignResp;
import com.velvilor.wallet.bankmanager.bean.BindCardParams;
import com.velvilor.wallet.bankmanager.bean.BindCardPreSignResp;
import com.velvilor.wallet.bankmanager.bean.WifiActivityCheckResp;
import com.velvilor.wallet.base.BaseFragment;
import com.velvilor.wallet.common.bean.BaseResp;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.common.business.AbstractPay;
import com.velvilor.wallet.common.business.AbstractPayPlugin;
import com.velvilor.wallet.common.business.PayListener;
import com.velvilor.wallet.framework.eventbus.Subscribe;
import com.velvilor.wallet.framework.eventbus.ThreadMode;
import com.velvilor.wallet.framework.utils.TransferScrollUtil;
import com.velvilor.wallet.framework.widget.WPCheckBox;
import com.velvilor.wallet.framework.widget.WPEditTextView;
import com.velvilor.wallet.framework.widget.WPTwoTextView;
import com.velvilor.wallet.framework.widget.virtualkeyboard.VirtualKeyboardView;
import com.security.inner.c8a7b1c.x;

import java.util.ArrayList;

public class BindCardIdentityFragment extends BaseFragment implements View.OnClickListener,
        PayListener, WPEditTextView.ITextChangedListener {

    private String mCardNeedSms;
    private String resultCallBack;
    private String mTrueName, mCertNo;

    private View mNameNote;
    private TextView mPromptBtn, mNote;
    private LinearLayout mIdentity_note;
    private TransferScrollUtil mTransferScroll;

    private WPCheckBox mAgreePro;
    private WPTwoTextView mCardInfo, mIdentity;
    private WPEditTextView mOwnName, mOwnId, mOwnPhone;

    private String mBankName, mBankCode;

    private Button mNextBtn;
    private View mRlName;

    private VirtualKeyboardView mVirtualKeyboardView;
    private View mPhoneNote;
    private ScrollView mScrollView;

    private String mCardType, mCatType, mBindcardType,mBindcardAndPay, mBankNumber, mBindCardSourceType;
    private String mBindCardChannel;

    /**
     * AbstractPay is the type of BindCardPay and NewCardPay, whose constructors take a
     * StartPayParams, like the one mPayParams holds, and a PayListener, which this fragment
     * implements.
     */
    private AbstractPay mPay;
    private StartPayParams mPayParams;
    private BindCardParams bindcardParams;
    /**
     * AbstractPayPlugin is the base of BindCardPlugin, whose constructor also takes a PayListener.
     */
    private AbstractPayPlugin mPayPlugin;
    private String bindCardType;
    private String ocr_bindcard;

    /**
     * 聚合页绑卡展示合作协议列表
     */
    private ArrayList<BankProtocolBO> userProtocolList;
    private View mBottomSpace;

    /**
     * Static and package-visible, so it takes the fragment as a parameter. The raw ArrayList cast
     * from the x.l result is unchecked, so element types are not enforced at compile time and
     * callers must cast each element.
     */
    static ArrayList access$000(BindCardIdentityFragment fragment) {
        return (ArrayList) x.l(320, fragment);
    }

    /**
     * The result of x.l is cast to View: a null result comes back as null, and any non-View object
     * throws ClassCastException here.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return (View) x.l(341, this, inflater, container, savedInstanceState);
    }

    private void initView() {
        x.v(327, this);
    }

    private void setNoteMsg() {
        x.v(330, this);
    }

    protected void createDealOrder() {
        x.v(334, this);
    }

    /**
     * The two handleAfterCheck overloads are chosen at compile time by the argument's static type:
     * a BindCardLogOutPreSignResp goes to x.v under code 335, and a WifiActivityCheckResp goes
     * under code 336.
     */
    public void handleAfterCheck(BindCardLogOutPreSignResp logOutPreSignResp) {
        x.v(335, this, logOutPreSignResp);
    }

    public void handleAfterCheck(WifiActivityCheckResp preSignResp) {
        x.v(336, this, preSignResp);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckAndSendSms(BindCardPreSignResp bindcardPreSignResp) {
        x.v(337, this, bindcardPreSignResp);
    }

    private boolean checkCardAndMobile() {
        return x.z(324, this);
    }

    @Override
    public void onClick(View v) {
        x.v(339, this, v);
    }

    private void showProtocolDialog() {
        x.v(331, this);
    }

    private void doNextAction() {
        x.v(325, this);
    }

    private void checkAndSendSms() {
        x.v(323, this);
    }

    private void backClearData() {
        x.v(321, this);
    }

    private boolean isCreditCard() {
        return x.z(328, this);
    }

    private void bankCardCheck() {
        x.v(322, this);
    }

    public void onBackClick(String thirdNo) {
        x.v(338, this, thirdNo);
    }

    @Override
    public void onTextChanged(WPEditTextView editTextView, String content) {
        x.v(346, this, editTextView, content);
    }

    @Override
    public void payFinish(int respCode, BaseResp resp) {
        x.v(347, this, respCode, resp);
    }

    @Override
    public void onResume() {
        x.v(344, this);
    }

    /**
     * Android calls onCreate before onCreateView, and calls onStart and then onResume once the
     * view exists; each of these overrides only forwards to x.v.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        x.v(340, this, savedInstanceState);
    }

    private void getData() {
        x.v(326, this);
    }

    @Override
    public void onStart() {
        x.v(345, this);
    }

    @Override
    public void onDestroy() {
        x.v(342, this);
    }

    private void loginOutBankCard() {
        x.v(329, this);
    }

    /**
     * Android passes hidden as true when a hide transaction has made this fragment invisible, and
     * as false when it is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        x.v(343, this, hidden);
    }

    public void addCatEnterBind() {
        x.v(333, this);

    }

    public void addBindEvent(String getResult, String errorMsg) {
        x.v(332, this, getResult, errorMsg);
    }

    /**
     * rePay and payFinish come from PayListener, the interface that the AbstractPay and
     * AbstractPayPlugin constructors take, so this fragment can be handed to them as the listener.
     */
    @Override
    public void rePay() {
        x.v(348, this);
    }

}
