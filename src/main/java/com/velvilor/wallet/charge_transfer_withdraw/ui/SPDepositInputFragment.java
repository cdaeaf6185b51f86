/*
 * Takes a deposit amount and runs it through real-name, password and card-binding checks before
 * placing the deposit. Each onStart queries account info through a presenter. The payment tools
 * are filtered to those usable for deposit, and the chosen card is shown along with an optional
 * ID-card upload marquee. The next button checks the freeze state and a 0.01 floor, builds the
 * shared params and passes this fragment to SPDispenseHelper.verifyUserState. The view callbacks
 * then lead either to the password-check screen or to card binding, password setup and a deposit
 * request. params is created in beginDeposit and filled in by those later callbacks, so it must
 * exist before they run.
 */
package com.velvilor.wallet.charge_transfer_withdraw.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.util.SPNumberUtil;
import com.velvilor.core.util.SPResourcesUtil;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.bindcard.bean.BindCardResponse;
import com.velvilor.wallet.bizbase.bean.SPCashierType;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.bean.SPPayResultParams;
import com.velvilor.wallet.bizbase.config.SPConstants;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.manager.SPDispenseHelper;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPBindCardPresenter;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPBindCardPresenterImpl;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPDepositPresenter;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPDepositPresenterImpl;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPQueryInfoPresenter;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPQueryInfoPresenterImpl;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPSetPwdPresenter;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPSetPwdPresenterImpl;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPDepositOrderCreateResp;
import com.velvilor.wallet.charge_transfer_withdraw.view.SPDepositView;
import com.velvilor.wallet.charge_transfer_withdraw.view.SPQueryInfoView;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SPDepositInputFragment extends SPBaseFragment implements SPQueryInfoView, SPDepositView,
        View.OnClickListener, TextWatcher, View.OnTouchListener {

    public static final String NAME = "Deposit";
    /**
     * 支付列表
     */
    private List<SPPayCard> mCardList = new ArrayList<SPPayCard>();

    /**
     * 默认支付方式
     */
    private SPPayCard mCurrCard;
    /**
     * 充值下一步
     */
    private Button mNextBtn;
    /**
     * 金额数量
     */
    private String mAmount;
    /**
     * 输入充值金额
     */
    private EditText mWpedtAmount;
    /**
     * 虚拟键盘
     */
    private SPVirtualKeyboardView mVirtualKeyboardView;
    /**
     * 支付方式信息
     */
    private TextView mTvInfo;

    public int line;
    private ScrollView mScrollView;
    private SPTransferScrollUtil mTransferScroll;
    private View mBottomSpace;
    /**
     * marquee
     */
    private SPMarqueeTextView marqueeTextView;
    private RelativeLayout marquee_layout;
    private TextView iv_marquee_close;

    /**
     * Created in onViewCreated and run again on every onStart.
     */
    private SPQueryInfoPresenter presenter;
    /**
     * The three presenters below are created on first use and released in onDestroy only if they
     * were created.
     */
    private SPBindCardPresenter bindCardPresenter;
    private SPDepositPresenter depositPresenter;
    private SPSetPwdPresenter setPwdPresenter;
    /**
     * Latest account info from onQueryInfoSuccess; it stays null until a query succeeds, so
     * readers check it and its resultObject first.
     */
    private SPHomeCztInfoResp homeCztInfoResp;
    /**
     * Replaced on each valid next press. The bind-card and set-password callbacks later add the
     * pay password and agreement number before the deposit request.
     */
    private SPDepositTransferWithdrawParams params;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setContentView(R.layout.wifipay_fragment_deposit_input);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        mScrollView = (ScrollView) view.findViewById(R.id.wifipay_transfer_scroll_view);
        mWpedtAmount = (EditText) view.findViewById(R.id.wifipay_input_amount);
        View mPayMethod = (View) view.findViewById(R.id.wifipay_card_item);
        mNextBtn = (Button) view.findViewById(R.id.wifipay_btn_next);
        SPThemeHelper.setButtonBackGround(mNextBtn);
        SPThemeHelper.setButtonTextColor(mNextBtn);

        mTvInfo = (TextView) view.findViewById(R.id.wifipay_card_item_info);
        mBottomSpace = view.findViewById(R.id.wifipay_transfer_bottom_space);
        marqueeTextView = (SPMarqueeTextView) view.findViewById(R.id.wifipay_home_marqueeTextView);
        marquee_layout = (RelativeLayout) view.findViewById(R.id.rl_Marquee);
        iv_marquee_close = (TextView) view.findViewById(R.id.tv_close);
        mTransferScroll = new SPTransferScrollUtil(getBaseActivity());
        // The touch listener opens the custom keyboard, and the text watcher keeps mAmount in step
        // with the field.
        mWpedtAmount.setOnTouchListener(this);
        mWpedtAmount.addTextChangedListener(this);

        // The button starts disabled and is handed to SPStringUtils.getEdittextString on every
        // edit in afterTextChanged.
        mNextBtn.setEnabled(false);
        mNextBtn.setOnClickListener(this);
        mPayMethod.setOnClickListener(this);

        mVirtualKeyboardView = (SPVirtualKeyboardView) view
                .findViewById(R.id.wifipay_bottom_virtual_keyboard);
        // The amount field bypasses the system keyboard; the custom keyboard stays hidden until
        // the field is touched.
        mVirtualKeyboardView.setNotUseSystemKeyBoard(mWpedtAmount);
        mVirtualKeyboardView.hideKeyBoard();
        presenter = new SPQueryInfoPresenterImpl(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            // Running the query on every start refreshes the card list, balance and freeze state
            // after a child screen returns. The results arrive in onQueryInfoSuccess or
            // onQueryInfoError.
            presenter.onCreatePresenter("deposit");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (bindCardPresenter != null) {
            bindCardPresenter.onDestroy();
        }
        if (depositPresenter != null) {
            depositPresenter.onDestroy();
        }
        if (setPwdPresenter != null) {
            setPwdPresenter.onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        if (v.getId() == R.id.wifipay_btn_next) {// 去输入密码
            beginDeposit();
        } else if (v.getId() == R.id.wifipay_card_item) {
            moveToSelectPayment();
        }
    }

    private void beginDeposit() {
        // A frozen account gets a dialog instead of a deposit. Each "|" in resultMessage becomes a
        // full-width comma. Both buttons finish the host activity, and the positive one also opens
        // the self-appeal page.
        if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null && homeCztInfoResp.resultObject.isFreeze) {
            getBaseActivity().alert(null, homeCztInfoResp.resultMessage.replace("|", "，"), getString(R.string.wifipay_to_solve), new SPAlertDialog.onPositiveListener() {
                @Override
                public void onPositive() {
                    getActivity().finish();
                    SPWebUtil.startBrowser(getBaseActivity(), SPConstants.SELF_APPEAL);
                }
            }, getString(R.string.wifipay_common_cancel), new SPAlertDialog.onNegativeListener() {
                @Override
                public void onNegative() {
                    getActivity().finish();
                }
            }, false);
        } else {
            if (!TextUtils.isEmpty(mAmount)) {
                // The amount is compared with "0.01"; only a result of zero or below continues,
                // and any other result gets the same toast as an empty amount.
                if (SPNumberUtil.compareNumberString("0.01", mAmount) <= 0) {
                    // A fresh params object is built from the current card, the deposit cashier
                    // type and the typed amount.
                    params = new SPDepositTransferWithdrawParams();
                    params.setPayCard(mCurrCard);
                    params.setType(SPCashierType.DEPOSIT.getType());
                    params.setmAmount(mAmount);
                    params.setBusinessName("充值");
                    // After this call, the flow continues in this fragment's onRealName,
                    // onNoRealName or onNoPassword callbacks.
                    SPDispenseHelper.verifyUserState(homeCztInfoResp, this);
                } else {
                    toast(SPResourcesUtil.getString(R.string.wifipay_deposit_input_right));
                }
            } else {
                toast(SPResourcesUtil.getString(R.string.wifipay_deposit_input_right));
            }
        }
    }

    /**
     * Select payment.
     */
    private void moveToSelectPayment() {
        // The picker receives the filtered card list, the current card's seqNum and the balance.
        // onActivityResult reads result code 2 as a picked card stored under the "bankName" extra.
        Intent i = new Intent(getBaseActivity(), SPDepositSelectCardActivity.class);
        i.putExtra("card_list", (Serializable) mCardList);
        if (mCurrCard != null) {
            i.putExtra("DEFAULT_PAY", mCurrCard.seqNum);
        }
        i.putExtra("select_card_type", SPCashierType.DEPOSIT.getType());//充值
        // The balance is sent only when the account info has a non-empty availableBalance.
        if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null && !TextUtils.isEmpty(homeCztInfoResp.resultObject.availableBalance)) {
            i.putExtra("sp_balance", homeCztInfoResp.resultObject.availableBalance);
        }
        startActivityForResult(i, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked card always replaces mCurrCard, but its label is refreshed only when a
        // non-empty balance is known.
        if (2 == resultCode) {// 选中的支付方式
            mCurrCard = (SPPayCard) data.getSerializableExtra("bankName");
            if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null && !TextUtils.isEmpty(homeCztInfoResp.resultObject.availableBalance)) {
                mTvInfo.setText(mCurrCard.getName(homeCztInfoResp.resultObject.availableBalance));// 默认支付
            }
        } else if (50001 == resultCode) {
            getActivity().finish();
        } else if (SPpayConstants.REQUEST_CODE_CANCEL_SET_PASSWORD != resultCode) {
            if (SPpayConstants.REQUEST_CODE_SET_PASSWORD == requestCode || SPpayConstants.REQUEST_CODE_RETRY_PASSWORD == resultCode) {
                deposit();
            }
        }

    }

    /**
     * @param cardList
     * @description 充值-删除余额和信用卡
     */

    private List<SPPayCard> delUnableCard(List<SPPayCard> cardList) {
        // A null or empty input yields a new empty list rather than null.
        if (cardList == null || cardList.isEmpty()) {
            return new ArrayList<>();
        }
        // The iterator's remove edits the list passed in, so the caller's list is filtered in
        // place. Each card needs a non-null paymentType, and a non-null cardType when it is not
        // BALANCE.
        Iterator<SPPayCard> it = cardList.iterator();
        while (it.hasNext()) {
            SPPayCard card = it.next();
            if (card.paymentType.equals("BALANCE")) {
                it.remove();
            } else if (card.cardType.equals("CR")) {
                it.remove();
            }
        }
        return cardList;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // mAmount takes whatever string the helper returns for the current text, after each edit.
        mAmount = SPStringUtils.getEdittextString(mWpedtAmount, s.toString(),
                mNextBtn);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP opens the custom decimal keyboard. Returning true consumes every touch,
        // so the field's default touch handling never runs.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mWpedtAmount.setFocusable(true);
            mWpedtAmount.setFocusableInTouchMode(true);
            mWpedtAmount.requestFocus();
            mVirtualKeyboardView.setVisibility(View.VISIBLE);
            mVirtualKeyboardView.setEditTextClick(mWpedtAmount, SPVirtualKeyBoardFlag.DECIMAL);
            // The bottom spacer is sized and the scroll view is moved using the space height set
            // here, and it is re-applied whenever the keyboard's visibility changes.
            mTransferScroll.setSpaceHeight();
            mTransferScroll.setBottomSpace(mBottomSpace, mTransferScroll.getSpaceHeight());
            mTransferScroll.listenerVirtualKeyboardVisible(mVirtualKeyboardView, mScrollView, mTransferScroll.getSpaceHeight());
            mTransferScroll.scrollToPosition(mScrollView, mTransferScroll.getSpaceHeight());

        }
        return true;

    }

    /**
     * A failed query leaves the previous account info, card list and current card unchanged.
     */
    @Override
    public void onQueryInfoError() {

    }

    /**
     * @param response 查询充提账户信息成功
     */
    @Override
    public void onQueryInfoSuccess(SPHomeCztInfoResp response) {
        homeCztInfoResp = response;
        // mCardList ends up holding only the cards that delUnableCard keeps.
        this.mCardList = response.resultObject.paymentTool.getItems();
        this.mCardList = delUnableCard(homeCztInfoResp.resultObject.paymentTool.getItems());
        updateView();

    }

    private void updateView() {
        // ——————> 界面更新
        if (mCurrCard == null) {
            mCurrCard = SPDispenseHelper.getPayCard(mCardList,
                    SPCashierType.DEPOSIT.getType());
        }
        if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null) {
            mTvInfo.setText(mCurrCard.getName(homeCztInfoResp.resultObject.availableBalance));
            // Status "5" and "6" each show their own ID-card upload prompt; any other status hides
            // the marquee.
            if ("5".equals(homeCztInfoResp.resultObject.certCardExpiredStatus)) {
                initMarqueeView("您的身份证已过期，请尽快提交新的身份证照片，以免影响您的交易点击上传身份证 〖立即上传〗");
            } else if ("6".equals(homeCztInfoResp.resultObject.certCardExpiredStatus)) {
                initMarqueeView("您的身份证即将过期，请尽快上传新身份证，点击上传身份证 〖立即上传〗");
            } else {
                marquee_layout.setVisibility(View.GONE);
            }
        }
    }

    private void initMarqueeView(String content) {
        // The marquee appears only when the natural-day cache for "marquee_key" has expired.
        // Closing it stores the current time under that key.
        if (SPAdvertCache.isNaturalDayCacheExpire("marquee_key")) {
            // The isStarting check stops the scroll from restarting on each onStart refresh.
            if (marqueeTextView.isStarting == false) {
                marquee_layout.setVisibility(View.VISIBLE);
                marqueeTextView.setText(content);
                marqueeTextView.init(getBaseActivity().getWindowManager());
                marqueeTextView.startScroll(true);
                toPersonalInfoActivity();
            }
        } else {
            marquee_layout.setVisibility(View.GONE);
        }
    }


    private void toPersonalInfoActivity() {
        // The close button hides the marquee and records the close time; tapping the text opens
        // the ID-card upload screen.
        iv_marquee_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPAutoTrackApi.trackViewOnClick(view);
                marquee_layout.setVisibility(View.GONE);
                SPAdvertCache.saveTime("marquee_key", System.currentTimeMillis());

            }
        });
        marqueeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPAutoTrackApi.trackViewOnClick(v);
                Intent intent = new Intent(getBaseActivity(), SPUploadIDCardActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRealName() {
        // A current card whose desc is the new-card label goes to card binding with verification;
        // any other card goes straight to the password check. mCurrCard must already be set.
        if ("使用新卡充值".equals(mCurrCard.desc)) {

            gotoBindCard("bindcard_need_verify");

        } else {
            deposit();
        }
    }

    @Override
    public void onNoRealName() {
        // Without real-name status, card binding runs on the path that also sets a password.
        gotoBindCard("bindcard_no_verify");
    }

    @Override
    public void onNoPassword() {
        // A NEW_CARD selection binds a card and sets a password in one flow. Otherwise the user is
        // asked to set a password, which starts SPValidatorIDCardActivity with
        // REQUEST_CODE_SET_PASSWORD; onActivityResult then reopens the password check.
        if (mCurrCard != null && "NEW_CARD".equals(mCurrCard.getType())) {
            gotoBindCard("bindcard_no_verify");
        } else {
            SPAnalyUtils.catSplitFlow(getBaseActivity(), "setpw");
            getBaseActivity().alert("", getString(R.string.wifipay_setpwd_alert_tip), getString(R.string.wifipay_go_set), new SPAlertDialog.onPositiveListener() {
                @Override
                public void onPositive() {
                    Intent intent = new Intent(getActivity(), SPValidatorIDCardActivity.class);
                    startActivityForResult(intent, SPpayConstants.REQUEST_CODE_SET_PASSWORD);
                }
            }, getString(R.string.wifipay_cancel), null, false);
        }
    }

    /**
     * Passes the prepared params to SPCheckPassWordActivity with request code 0 and a custom enter
     * animation.
     */
    private void deposit() {
        Intent intent = new Intent();
        intent.putExtra("payParams", params);
        intent.setClass(getBaseActivity(), SPCheckPassWordActivity.class);
        startActivityForResult(intent, 0);
        getBaseActivity().overridePendingTransition(R.anim.wifipay_activity_open_enter, 0);

    }

    private void gotoBindCard(String mVerifyPwd) {
        // The presenter is created once and reused, and the mode string is passed to each bind
        // run. onBindCardSuccess receives it back to choose the next step.
        if (bindCardPresenter == null) {
            bindCardPresenter = new SPBindCardPresenterImpl(this);
        }
        bindCardPresenter.onCreatePresenter(getBaseActivity(), "deposit", mVerifyPwd);
    }

    @Override
    public void onBindCardSuccess(BindCardResponse response, String mVerifyPwd) {
        // On the verified path, the bind response already holds the password and the signed
        // agreement number, so the deposit is requested at once.
        if ("bindcard_need_verify".equals(mVerifyPwd)) {//绑卡回来之后充值
            params.setPayPwd(response.getPwd());
            params.setAgreementNo(response.getBindCardDoSignResp().resultObject.agreementNo);
            requestDeposit();
        } else if ("bindcard_no_verify".equals(mVerifyPwd)) {//设置支付密码，同时回来之后充值
            // On the no-verify path, a password is set first and onSetPwdSuccess then places the
            // deposit.
            if (setPwdPresenter == null) {
                setPwdPresenter = new SPSetPwdPresenterImpl(this);
            }
            setPwdPresenter.onCreatePresenter(getBaseActivity(), response);
        }
    }

    @Override
    public void onSetPwdSuccess(Object object, BindCardResponse response,String mVerifyPwd) {
        // The password comes from the mVerifyPwd argument, and the agreement number from the bind
        // response.
        params.setPayPwd(mVerifyPwd);
        params.setAgreementNo(response.getBindCardDoSignResp().resultObject.agreementNo);
        requestDeposit();
    }

    private void requestDeposit() {
        if (depositPresenter == null) {
            depositPresenter = new SPDepositPresenterImpl(this);
        }
        // Sends the filled params to the deposit presenter; the result arrives in onDepositSuccess
        // or onDepositError.
        depositPresenter.onCreatePresenter(params);
    }

    @Override
    public void onDepositSuccess(SPDepositTransferWithdrawParams params, SPDepositOrderCreateResp response) {
        // The result screen uses the params argument, not the field, for both the old amount and
        // the trade amount.
        SPAnalyUtils.catDepositResult(getBaseActivity(),response);
        SPPayResultParams payResultParms = new SPPayResultParams();
        payResultParms.setmOrderAmountOld(params.getmAmount());
        payResultParms.setTradeAmount(params.getmAmount());
        payResultParms.setGoodsInfo("充值");
        // The bank name and card number are added only when the response has a resultObject.
        if (response != null && response.resultObject != null){
            payResultParms.setBankName(response.resultObject.bankName);
            payResultParms.setCardNo(response.resultObject.cardNo);
        }
        Intent intent = new Intent();
        intent.putExtra("payParams", payResultParms);
        intent.setClass(getBaseActivity(), SPMoneySuccessActivity.class);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onDepositError(SPError spError) {
       // Any deposit error is passed with the current params to SPDispenseHelper.openDialog.
       SPDispenseHelper.openDialog(getBaseActivity(),params,spError);
    }

}
