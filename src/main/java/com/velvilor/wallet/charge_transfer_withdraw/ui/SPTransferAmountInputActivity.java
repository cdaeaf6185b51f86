/*
 * Collects a transfer amount for a payee passed in the launching Intent and drives the steps from
 * entry to result screen. On start a query presenter loads the account info. The reply fills the
 * masked payee display and the ID-card banner, and is kept in homeCztInfoResp for the confirm
 * step. Confirm builds the shared params object and hands off to SPDispenseHelper; the flow then
 * continues through this activity's callbacks. A payment-capable account goes to password entry;
 * otherwise the user binds a card and maybe sets a password before the transfer presenter submits
 * params. Each presenter is created lazily, except the query one, and released in onDestroy.
 */
package com.velvilor.wallet.charge_transfer_withdraw.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.util.SPStringUtil;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.bindcard.bean.BindCardResponse;
import com.velvilor.wallet.bizbase.bean.SPCashierType;
import com.velvilor.wallet.bizbase.bean.SPPayResultParams;
import com.velvilor.wallet.bizbase.config.SPConstants;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.manager.SPDispenseHelper;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPBindCardPresenter;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPBindCardPresenterImpl;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPQueryInfoPresenter;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPQueryInfoPresenterImpl;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPSetPwdPresenter;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPSetPwdPresenterImpl;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPTransferPresenter;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPTransferPresenterImpl;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPTransConfirm3Resp;
import com.velvilor.wallet.charge_transfer_withdraw.view.SPQueryInfoView;
import com.velvilor.wallet.charge_transfer_withdraw.view.SPTransferView;
import com.velvilor.wallet.charge_transfer_withdraw.widget.SPTransferDialog;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.utils.SPStringUtils;
import com.velvilor.wallet.framework.utils.SPTransferScrollUtil;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.virtualkeyboard.SPVirtualKeyBoardFlag;
import com.velvilor.wallet.framework.widget.virtualkeyboard.SPVirtualKeyboardView;
import com.velvilor.wallet.home.advert.util.SPAdvertCache;
import com.velvilor.wallet.home.advert.widget.SPMarqueeTextView;
import com.velvilor.wallet.home.setting.SPValidatorIDCardActivity;
import com.velvilor.wallet.pay.business.SPpayConstants;
import com.velvilor.wallet.user.activity.realname.activity.SPUploadIDCardActivity;

public class SPTransferAmountInputActivity extends SPBaseActivity implements
        SPQueryInfoView, SPTransferView, View.OnClickListener,
        TextWatcher, View.OnTouchListener, SPTransferDialog.CheckResultListener {
    public final static String NAME = "Transfer";
    private Button mBtn;
    private ScrollView mScrollView;
    private TextView mContactsInfo;
    private TextView mContactsPhone;
    private TextView mCheck;
    private TextView mTextExplain;
    private TextView mTextChangeExplain;
    private SPVirtualKeyboardView mVirtualKeyboardView;
    private String mPayeeName;
    private String mLoginName;
    private EditText mAmountEdit;
    private String mAmount;
    /**
     * Built fresh on each confirm click, then filled in later by the bind-card and set-password
     * callbacks before requestTransfer sends it, so those callbacks rely on a confirm having
     * happened first.
     */
    private SPDepositTransferWithdrawParams params;
    private SPQueryInfoPresenter presenter;
    private SPBindCardPresenter bindCardPresenter;
    private SPSetPwdPresenter setPwdPresenter;
    private SPTransferPresenter transferPresenter;
    private SPTransferDialog mWPTransferDialog;
    private RelativeLayout marquee_layout;
    private View mBottomSpace;
    private SPTransferScrollUtil mTransferScroll;
    private SPMarqueeTextView marqueeTextView;
    /**
     * Null until the first successful query; confirm clicks are ignored while it is null, and
     * doTransfer reads its balance and payment tools without a null check.
     */
    private SPHomeCztInfoResp homeCztInfoResp;
    private TextView iv_marquee_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_transfer_amount_input);
        setTitleContent(getResources().getString(R.string.wifipay_app_transfer_title));
        // Without a payee name the screen is never set up: initView is skipped, so presenter stays
        // null, onStart queries nothing, and confirming the alert closes the activity.
        mPayeeName = getIntent().getStringExtra("payeename");
        if (TextUtils.isEmpty(mPayeeName)) {
            alert(getString(R.string.wifipay_transfer_unrealname), getString(R.string.wifipay_btn_confirm), new SPAlertDialog.onPositiveListener() {
                @Override
                public void onPositive() {
                    SPTransferAmountInputActivity.this.finish();
                }
            });
        } else {
            mLoginName = getIntent().getStringExtra("loginname");
            initView();
        }
    }

    private void initView() {
        mScrollView = (ScrollView) findViewById(R.id.wifipay_transfer_scroll_view);
        mBtn = (Button) findViewById(R.id.wifipay_transfer_btn_confirm);
        SPThemeHelper.setButtonBackGround(mBtn);
        SPThemeHelper.setButtonTextColor(mBtn);
        mContactsInfo = (TextView) findViewById(R.id.wifipay_transfer_contacts_info);
        mContactsPhone = (TextView) findViewById(R.id.wifipay_transfer_contacts_phone);
        TextView entryName = (TextView) findViewById(R.id.wifipay_amount_entry_name);
        mCheck = (TextView) findViewById(R.id.wifipay_click_this_check);
        mTextExplain = (TextView) findViewById(R.id.wifipay_transfer_text_explain);
        mTextChangeExplain = (TextView) findViewById(R.id.wifipay_transfer_add_explain);
        mVirtualKeyboardView = (SPVirtualKeyboardView) findViewById(R.id.wifipay_bottom_virtual_keyboard);
        mBottomSpace = findViewById(R.id.wifipay_transfer_bottom_space);
        marqueeTextView = (SPMarqueeTextView) findViewById(R.id.wifipay_home_marqueeTextView);
        marquee_layout = (RelativeLayout) findViewById(R.id.rl_Marquee);
        iv_marquee_close = (TextView) findViewById(R.id.tv_close);
        mTransferScroll = new SPTransferScrollUtil(this);

        entryName.setText(getResources().getString(R.string.wifipay_transfer_to_amount));
        mBtn.setOnClickListener(this);
        mCheck.setOnClickListener(this);
        mTextChangeExplain.setOnClickListener(this);
        // Starts disabled; nothing else in this class enables it, so only the helper that receives
        // mBtn in afterTextChanged can change that state.
        mBtn.setEnabled(false);

        SPThemeHelper.setButtonTextColor(mBtn);

        mAmountEdit = (EditText) findViewById(R.id.wifipay_input_amount);
        mAmountEdit.addTextChangedListener(this);
        mAmountEdit.setOnTouchListener(this);
        // The amount field is typed through the in-app virtual keyboard; onTouch shows it and
        // returns true, so the EditText's own touch handling never runs.
        mVirtualKeyboardView.setNotUseSystemKeyBoard(mAmountEdit);
        mVirtualKeyboardView.hideKeyBoard();

        presenter = new SPQueryInfoPresenterImpl(SPTransferAmountInputActivity.this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not just the first, so coming back from the bind-card, password or
        // ID-upload screens refreshes homeCztInfoResp and the banner.
        if (presenter != null) {
            presenter.onCreatePresenter("transfer");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenters created lazily may still be null here, hence the separate checks for each
        // one.
        dismissProgress();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (bindCardPresenter != null) {
            bindCardPresenter.onDestroy();
        }
        if (transferPresenter != null) {
            transferPresenter.onDestroy();
        }
        if (setPwdPresenter != null) {
            setPwdPresenter.onDestroy();
        }
    }

    @Override
    public void onClick(View view) {
        SPAutoTrackApi.trackViewOnClick(view);
        if (R.id.wifipay_transfer_btn_confirm == view.getId()) {
            // The query may still be pending, or may have failed, since onQueryInfoError does
            // nothing; in that case the tap is dropped silently.
            if (homeCztInfoResp == null) {
                return;
            }
            // A frozen account blocks the transfer: the server message is shown with each "|"
            // turned into a full-width comma, and both buttons close this screen. The positive
            // button also opens the self-appeal page.
            if (homeCztInfoResp.resultObject != null && homeCztInfoResp.resultObject.isFreeze) {
                this.alert(null, homeCztInfoResp.resultMessage.replace("|", "，"), this.getString(R.string.wifipay_to_solve), new SPAlertDialog.onPositiveListener() {
                    @Override
                    public void onPositive() {
                        SPTransferAmountInputActivity.this.finish();
                        SPWebUtil.startBrowser(SPTransferAmountInputActivity.this, SPConstants.SELF_APPEAL);
                    }
                }, this.getString(R.string.wifipay_common_cancel), new SPAlertDialog.onNegativeListener() {
                    @Override
                    public void onNegative() {
                        SPTransferAmountInputActivity.this.finish();
                    }
                }, false);
                return;
            }
            // params takes mAmount as set by afterTextChanged and the memo as currently shown in
            // mTextExplain; later steps reuse this same object rather than rebuilding it.
            params = new SPDepositTransferWithdrawParams();
            params.setmAmount(mAmount);
            params.setPayeeLoginName(mLoginName);
            params.setPayeeName(mPayeeName);
            params.setMemo(mTextExplain.getText().toString());
            params.setPaymentType("BALANCE");
            params.setType(SPCashierType.TRANSFER.getType());
            params.setBusinessName("转账");
            params.setPaymentDate("T0");
            SPDispenseHelper.verifyUserState(homeCztInfoResp, this);
        } else if (R.id.wifipay_click_this_check == view.getId()) {
            mVirtualKeyboardView.hideKeyBoard();
            clickCheck();
        } else if (R.id.wifipay_transfer_add_explain == view.getId()) {
            mVirtualKeyboardView.hideKeyBoard();
            inputTransferExplain();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps mAmount in step with every edit, so confirm sees whatever value the helper returns
        // for the latest text.
        mAmount = SPStringUtils.getEdittextString(mAmountEdit, s.toString(), mBtn);
    }

    private void clickCheck() {
        // One dialog serves both the name check and the memo input; it is created on first use by
        // either path.
        if (mWPTransferDialog == null) {
            mWPTransferDialog = new SPTransferDialog(this);
        }
        // The listener is set on each check, so checkResult receives the outcome of the name
        // verification.
        mWPTransferDialog.setListener(this);
        mWPTransferDialog.clickCheck(mPayeeName, mCheck);
    }

    private void inputTransferExplain() {
        if (mWPTransferDialog == null) {
            mWPTransferDialog = new SPTransferDialog(this);
        }
        mWPTransferDialog.inputTransferExplain(mTextExplain, mTextChangeExplain);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Focus is requested here because the field only gets the virtual keyboard on touch
            // release; setEditTextClick binds that keyboard to this field in decimal mode.
            mAmountEdit.setFocusable(true);
            mAmountEdit.setFocusableInTouchMode(true);
            mAmountEdit.requestFocus();
            mVirtualKeyboardView.setVisibility(View.VISIBLE);
            mVirtualKeyboardView.setEditTextClick(mAmountEdit, SPVirtualKeyBoardFlag.DECIMAL);
            // The space height is computed first; the bottom spacer, the keyboard-visibility
            // listener and the scroll all read that value, so the order matters.
            mTransferScroll.setSpaceHeight();
            mTransferScroll.setBottomSpace(mBottomSpace, mTransferScroll.getSpaceHeight());
            mTransferScroll.listenerVirtualKeyboardVisible(mVirtualKeyboardView, mScrollView, mTransferScroll.getSpaceHeight(), mBottomSpace);
            mTransferScroll.scrollToPosition(mScrollView, mTransferScroll.getSpaceHeight());
        }
        return true;
    }

    @Override
    public void checkResult(boolean b) {
        // A passed check replaces the masked name set in updateView with the full payee name.
        if (b && !TextUtils.isEmpty(mPayeeName)) {
            mContactsInfo.setText(mPayeeName);
        }
    }

    @Override
    public void onQueryInfoSuccess(SPHomeCztInfoResp homeCztInfoResp) {
        // Stored before updateView so the banner logic below can read the new response.
        this.homeCztInfoResp = homeCztInfoResp;
        updateView();
    }

    private void updateView() {
        String payName;
        // The name has its first character masked, e.g. "李四" becomes "*四" and "Alice" becomes
        // "*lice". An empty name shows the "no such user" text and hides the check link.
        if (!TextUtils.isEmpty(mPayeeName)) {
            // mask the first character of the payee name
            payName = "*" + mPayeeName.substring(1);
            mCheck.setVisibility(View.VISIBLE);
        } else {
            payName = getResources().getString(R.string.wifipay_no_such_users);
            mCheck.setVisibility(View.GONE);
        }
        mContactsInfo.setText(payName);

        String mLoginNameShow = "";
        if (!SPStringUtil.checkEmail(mLoginName)) {
            // mask characters 3..6 of the login name
            mLoginNameShow = new StringBuilder(mLoginName).replace(3, 7, "****").toString();
        } else {
            StringBuilder stringBuilder = new StringBuilder(mLoginName);
            int idx = stringBuilder.indexOf("@");
            if (idx > 3) {
                stringBuilder.replace(3, idx, "****");
            } else if (idx > 0) {
                stringBuilder.replace(0, idx, "****");
            }
            mLoginNameShow = stringBuilder.toString();
        }

        mContactsPhone.setText(mLoginNameShow);
        mTextChangeExplain.setText(getString(R.string.wifipay_transfer_add_explain));
        // Status "5" shows the expired-ID text and "6" the expiring-soon text. Any other status
        // hides the banner. A null response or resultObject leaves the banner as it was.
        if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null) {
            if ("5".equals(homeCztInfoResp.resultObject.certCardExpiredStatus)) {
                initMarqueeView("您的身份证已过期，请尽快提交新的身份证照片，以免影响您的交易点击上传身份证 〖立即上传〗");
            } else if ("6".equals(homeCztInfoResp.resultObject.certCardExpiredStatus)) {
                initMarqueeView("您的身份证即将过期，请尽快上传新身份证，点击上传身份证 〖立即上传〗");
            } else {
                marquee_layout.setVisibility(View.GONE);
            }
        }
    }

    private void initMarqueeView(String str) {
        // The banner appears only when the cache check for "marquee_key" reports expired, and is
        // not re-initialised while it is already scrolling, so repeated updateView calls do not
        // restart it.
        if (SPAdvertCache.isNaturalDayCacheExpire("marquee_key")) {
            if (!marqueeTextView.isStarting) {
                marquee_layout.setVisibility(View.VISIBLE);
                marqueeTextView.setText(str);
                marqueeTextView.init(getWindowManager());
                marqueeTextView.startScroll(true);
                toPersonalInfoActivity();
            }
        } else {
            marquee_layout.setVisibility(View.GONE);
        }
    }

    private void toPersonalInfoActivity() {
        // Both listeners are attached only when the banner is actually shown. Closing stores the
        // current time under the same "marquee_key" that initMarqueeView checks, so the banner
        // stays hidden until that check reports expired again.
        iv_marquee_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPAutoTrackApi.trackViewOnClick(v);
                String key = "marqueeTime";
                SPAdvertCache.isNaturalDayCacheExpire(key);
                marquee_layout.setVisibility(View.GONE);
                SPAdvertCache.saveTime("marquee_key", System.currentTimeMillis());
            }
        });
        marqueeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPAutoTrackApi.trackViewOnClick(v);
                Intent intent = new Intent(SPTransferAmountInputActivity.this, SPUploadIDCardActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onQueryInfoError() {
    }

    @Override
    public void onRealName() {
        // Reached after confirm, and also again from onActivityResult after the password has been
        // set or retried.
        doTransfer();
    }

    private void doTransfer() {
        // The balance check reads the field's current text, while params carries mAmount as
        // captured at confirm.
        String amount = mAmountEdit.getText().toString();
        String availableBalance = homeCztInfoResp.resultObject.availableBalance;
        // Decides between the two routes: enough balance or a usable payment tool opens password
        // entry with params; anything else starts card binding in the "bindcard_need_verify" mode.
        boolean canPay = SPDispenseHelper.paymentTools(amount, availableBalance, homeCztInfoResp.resultObject.paymentTool.getItems());
        if (canPay) {
            Intent intent = new Intent();
            intent.putExtra("payParams", params);
            intent.setClass(SPTransferAmountInputActivity.this, SPCheckPassWordActivity.class);
            // Request code 0 is used here and for the success screen alike, so onActivityResult
            // branches on result codes, except for the set-password request.
            startActivityForResult(intent, 0);
            overridePendingTransition(R.anim.wifipay_activity_open_enter, 0);
        } else {
            gotoBindCard("bindcard_need_verify");
        }
    }

    @Override
    public void onNoRealName() {
        // This mode leads onBindCardSuccess to set a password before the transfer, unlike
        // "bindcard_need_verify".
        gotoBindCard("bindcard_no_verify");
    }

    @Override
    public void onNoPassword() {
        SPAnalyUtils.catSplitFlow(this, "setpw");
        // Only the positive button opens ID validation; cancel has no listener, and the false
        // argument is passed the same way as in the freeze alert.
        alert("", getString(R.string.wifipay_setpwd_alert_tip),
                getString(R.string.wifipay_go_set),
                new SPAlertDialog.onPositiveListener() {
                    @Override
                    public void onPositive() {
                        Intent intent = new Intent(
                                SPTransferAmountInputActivity.this,
                                SPValidatorIDCardActivity.class);

                        startActivityForResult(intent, SPpayConstants.REQUEST_CODE_SET_PASSWORD);
                    }
                }, getString(R.string.wifipay_cancel),
                null, false);
    }

    private void gotoBindCard(String bindCardState) {
        // One presenter is reused for both bind-card modes; the mode string travels with the
        // request and comes back in onBindCardSuccess.
        if (bindCardPresenter == null) {
            bindCardPresenter = new SPBindCardPresenterImpl(this);
        }
        bindCardPresenter.onCreatePresenter(this, "transfer", bindCardState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 50002 is checked first and is handed on to this activity's caller before
        // finishing, whatever the request code was.
        if (50002 == resultCode) {
            setResult(50002);
            finish();
        } else if (SPpayConstants.REQUEST_CODE_CANCEL_SET_PASSWORD == resultCode) {
            // nothing to do for this result
        } else if (SPpayConstants.REQUEST_CODE_SET_PASSWORD == requestCode || SPpayConstants.REQUEST_CODE_RETRY_PASSWORD == resultCode) {
            // Completing the set-password flow, or a retry result from password entry, re-runs the
            // balance check and routing instead of submitting directly.
            doTransfer();
        }
    }

    @Override
    public void onBindCardSuccess(BindCardResponse bindCardResp, String bindCardState) {
        // The need-verify path gets the card number, password, bank name and agreement number all
        // from the bind response, and submits at once.
        if ("bindcard_need_verify".equals(bindCardState)) {
            params.setCardNo(bindCardResp.getCerNo());
            params.setPayPwd(bindCardResp.getPwd());
            params.setBankName(bindCardResp.getBankName());
            params.setAgreementNo(bindCardResp.getBindCardDoSignResp().resultObject.agreementNo);
            requestTransfer();
        } else if ("bindcard_no_verify".equals(bindCardState)) {
            // The no-verify path has no password yet; onSetPwdSuccess fills params once the
            // password has been set.
            if (setPwdPresenter == null) {
                setPwdPresenter = new SPSetPwdPresenterImpl(this);
            }
            setPwdPresenter.onCreatePresenter(this, bindCardResp);
        }
    }

    @Override
    public void onSetPwdSuccess(Object setPwdResp, BindCardResponse bindCardResp, String pwd) {
        // Same fields as the need-verify branch, except the password comes from the newly set one
        // rather than the bind response.
        params.setCardNo(bindCardResp.getCerNo());
        params.setPayPwd(pwd);
        params.setBankName(bindCardResp.getBankName());
        params.setAgreementNo(bindCardResp.getBindCardDoSignResp().resultObject.agreementNo);
        requestTransfer();
    }

    private void requestTransfer() {
        // Created on first use and reused on later attempts; params must already hold card and
        // password data at this point.
        if (transferPresenter == null) {
            transferPresenter = new SPTransferPresenterImpl(SPTransferAmountInputActivity.this);
        }
        transferPresenter.onCreatePresenter(params);
    }

    @Override
    public void onTransferSuccess(SPDepositTransferWithdrawParams sPDepositWithdraw, SPTransConfirm3Resp transfer3Response) {
        SPAnalyUtils.catTransferResult(this, transfer3Response);
        // The result screen gets amount, payee and memo from the params echoed back by the
        // presenter, plus the server's result message and code.
        SPPayResultParams resultParams = new SPPayResultParams();
        resultParams.setGoodsInfo(getString(R.string.wifipay_transfer_title));
        resultParams.setmOrderAmountOld(sPDepositWithdraw.getmAmount());
        resultParams.setTradeAmount(sPDepositWithdraw.getmAmount());
        resultParams.setBankName(sPDepositWithdraw.getBankName());
        resultParams.setCardNo((sPDepositWithdraw.getCardNo()));
        resultParams.loginName = sPDepositWithdraw.getPayeeLoginName();
        resultParams.payeeName = sPDepositWithdraw.getPayeeName();
        resultParams.remark = sPDepositWithdraw.getMemo();
        resultParams.resultMsg = transfer3Response.resultMessage;
        resultParams.resultCode = transfer3Response.resultCode;

        Intent intent = new Intent();
        intent.putExtra("payParams", resultParams);
        intent.setClass(this, SPMoneySuccessActivity.class);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onTransferError(SPError sPError) {
        // Failures go to a shared helper dialog, which is given the same params so it has the
        // request that failed.
        SPDispenseHelper.openDialog(SPTransferAmountInputActivity.this,
                params, sPError);
    }
}
