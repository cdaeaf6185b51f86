/*
 * Drives the withdrawal screen: the user types an amount, picks a bank card and then passes
 * through real-name, password and card-binding checks before a pre-withdraw request and a withdraw
 * confirmation. Each onStart asks the query presenter for balance and cards, and
 * onQueryInfoSuccess stores the response, filters the cards and refreshes the view. Text changes
 * are checked against the available balance to enable the next button. Pressing next builds params
 * and hands them to SPDispenseHelper.verifyUserState. The onRealName, onNoRealName and
 * onNoPassword callbacks, the bind-card and set-password callbacks and onActivityResult all add to
 * that shared params and end in requestWithDraw. onPreWithdrawSuccess then either opens the
 * password check screen or confirms the withdrawal directly.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.other.SPContextProvider;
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
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.manager.SPDispenseHelper;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPBindCardPresenter;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPBindCardPresenterImpl;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPPreWithdrawPresenter;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPPreWithdrawPresenterImpl;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPQueryInfoPresenter;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPQueryInfoPresenterImpl;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPSetPwdPresenter;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPSetPwdPresenterImpl;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPWithdrawPresenter;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPWithdrawPresenterImpl;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPPreWithdrawResp;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPWithdrawConfirmResp;
import com.velvilor.wallet.charge_transfer_withdraw.view.SPPreWithdrawView;
import com.velvilor.wallet.charge_transfer_withdraw.view.SPQueryInfoView;
import com.velvilor.wallet.charge_transfer_withdraw.view.SPWithdrawView;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.utils.SPStringUtils;
import com.velvilor.wallet.framework.utils.SPTransferScrollUtil;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPButton;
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

/**
 * Description //指定金额
 */
public class SPWithdrawInputFragment extends SPBaseFragment implements SPQueryInfoView, SPWithdrawView, SPPreWithdrawView,
        TextWatcher, View.OnClickListener, View.OnTouchListener {

    public static final String NAME = "Withdraw";
    /**
     * Card the withdrawal goes to. updateView sets it after each query, and a card picker result
     * with result code 2 replaces it. It is read when building params and when choosing between
     * the bind-card and password branches.
     */
    private SPPayCard mCurrCard;
    private View mWithdrawCard; // 选银行卡
    private TextView mCardInfoText; // 银行卡信息显示
    private TextView mWithdrawBalance;//可以用提现余额
    private TextView mPoundage;//账户手续费
    private TextView mWithdrawAll; // 全部提现
    private EditText mEt; // 金额输入框
    private SPButton mNextBtn; // 下一步
    private TextView marquee_close;
    private SPMarqueeTextView marqueeTextView;
    private RelativeLayout marquee_layout;
    /**
     * Latest query response, null until onQueryInfoSuccess runs. Its resultObject.availableBalance
     * string is the upper bound for the typed amount and the value used by the withdraw-all
     * button.
     */
    private SPHomeCztInfoResp homeCztInfoResp;
    /**
     * Template text whose "[bankName]" placeholder is replaced by the current card's desc in
     * updateView.
     */
    private String poundageTex;
    /**
     * Typed amount as cleaned by SPStringUtils.getEdittextString, or the full balance after
     * withdraw-all. It is copied into params in beginWithDraw and again in the
     * bind-card-with-verify branch.
     */
    private String mAmount; //提现金额
    private ScrollView mScrollView;
    private View mBottomSpace;
    private SPTransferScrollUtil mTransferScroll;
    private SPVirtualKeyboardView mVirtualKeyboardView;
    /**
     * Query result cards after delUnableCard has removed balance and "CR" entries. Sent to the
     * card picker and searched by findCard.
     */
    private List<SPPayCard> mCardList;
    private SPQueryInfoPresenter presenter;   //预下单查询presenter
    private SPBindCardPresenter bindCardPresenter;//绑卡以及查密码
    private SPSetPwdPresenter setPwdPresenter;//设置密码
    private SPPreWithdrawPresenter preWithdrawPresenter;
    private SPWithdrawPresenter withdrawPresenter;

    /**
     * Created anew on every press of next in beginWithDraw. Later callbacks (bind card, set
     * password, activity results, withdraw error) only add to it, so they rely on beginWithDraw
     * having run first.
     */
    private SPDepositTransferWithdrawParams params;
    /**
     * Set to "T0" in onViewCreated, the same value beginWithDraw and the bind-card callbacks store
     * as the payment date.
     */
    public String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setContentView(R.layout.wifipay_fragment_withdraw_amount_input);
    }

    /**
     * Binds the views and wires this fragment as text watcher, touch listener and click listener.
     * It creates only the query presenter; the other presenters are built lazily when their step
     * is first reached.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mEt = (EditText) view.findViewById(R.id.wifipay_input_amount);
        mNextBtn = (SPButton) view.findViewById(R.id.wifipay_btn_next);
        SPThemeHelper.setButtonBackGround(mNextBtn);
        SPThemeHelper.setButtonTextColor(mNextBtn);
        mWithdrawCard = view.findViewById(R.id.wifipay_card_item);// 银行卡
        mCardInfoText = (TextView) view.findViewById(R.id.wifipay_card_item_info); // 银行卡信息显示
        mWithdrawBalance = (TextView) view.findViewById(R.id.wifipay_withdraw_balance);//可以用提现余额
        mPoundage = (TextView) view.findViewById(R.id.wifipay_withdraw_card_poundage);//账户手续费
        mWithdrawAll = (TextView) view.findViewById(R.id.wifipay_amount_explain);
        mScrollView = (ScrollView) view.findViewById(R.id.wifipay_transfer_scroll_view);
        mBottomSpace = view.findViewById(R.id.wifipay_transfer_bottom_space);
        marqueeTextView = (SPMarqueeTextView) view.findViewById(R.id.wifipay_home_marqueeTextView);
        marquee_layout = (RelativeLayout) view.findViewById(R.id.rl_Marquee);
        marquee_close = (TextView) view.findViewById(R.id.tv_close);
        mTransferScroll = new SPTransferScrollUtil(getBaseActivity());
        type = "T0";
        mEt.addTextChangedListener(this);
        mEt.setOnTouchListener(this);
        mWithdrawCard.setOnClickListener(this);
        // Stays disabled until balanceText sees a positive amount that does not exceed the
        // available balance.
        mNextBtn.setEnabled(false);
        mNextBtn.setOnClickListener(this);
        mWithdrawAll.setOnClickListener(this);
        mVirtualKeyboardView = (SPVirtualKeyboardView) view.findViewById(R.id.wifipay_bottom_virtual_keyboard);
        // The amount field uses the in-app virtual keyboard instead of the system one. The
        // keyboard starts hidden and onTouch shows it.
        mVirtualKeyboardView.setNotUseSystemKeyBoard(mEt);
        mVirtualKeyboardView.hideKeyBoard();
        poundageTex = getActivity().getString(R.string.wifipay_withdraw_account_poundage);
        //预下单查询,
        presenter = new SPQueryInfoPresenterImpl(this);
    }

    /**
     * The query runs on every start, not just once. Returning from the card picker, bind-card or
     * password screens therefore refreshes the balance and card list, and updateView keeps the
     * chosen card if its seqNum is still listed.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onCreatePresenter("withdraw");
        }
        mWithdrawBalance.setVisibility(View.VISIBLE);
        mWithdrawAll.setVisibility(View.VISIBLE);
    }

    /**
     * Releases every presenter that exists. The bind-card, set-password, pre-withdraw and withdraw
     * presenters may still be null if their step was never reached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (bindCardPresenter != null) {
            bindCardPresenter.onDestroy();
        }
        if (withdrawPresenter != null) {
            withdrawPresenter.onDestroy();
        }
        if (setPwdPresenter != null) {
            setPwdPresenter.onDestroy();
        }
        if (preWithdrawPresenter != null) {
            preWithdrawPresenter.onDestroy();
        }
    }

    /**
     * Handles three views: the card row opens the picker, next starts the withdrawal and hides the
     * virtual keyboard, and the balance hint fills in the whole balance.
     */
    @Override
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        if (v.getId() == R.id.wifipay_card_item) {
            moveToSelectPayment();
        } else if (v.getId() == R.id.wifipay_btn_next) {
            beginWithDraw();
            if (mVirtualKeyboardView.getVisibility() != View.GONE) {
                mVirtualKeyboardView.hideKeyBoard();
            }
        } else if (v.getId() == R.id.wifipay_amount_explain) {
            // Without a queried balance, withdraw-all does nothing.
            if (homeCztInfoResp == null || homeCztInfoResp.resultObject == null || homeCztInfoResp.resultObject.availableBalance == null) {
                return;
            }
            mEt.setText(homeCztInfoResp.resultObject.availableBalance);
            // setText has already run afterTextChanged synchronously. This assignment then
            // overrides that result with the raw balance string.
            mAmount = homeCztInfoResp.resultObject.availableBalance;
            selectText(mEt);
        }
    }

    /**
     * Sends the filtered card list, the seqNum of the current card as "DEFAULT_PAY", the withdraw
     * cashier type and, when known, the balance to the card picker.
     */
    private void moveToSelectPayment() {
        Intent intentToSelectPayment = new Intent(getBaseActivity(), SPDepositSelectCardActivity.class);
        intentToSelectPayment.putExtra("card_list", (Serializable) mCardList);
        if (mCurrCard != null) {
            intentToSelectPayment.putExtra("DEFAULT_PAY", mCurrCard.seqNum);
        }
        intentToSelectPayment.putExtra("select_card_type", SPCashierType.WITHDRAW.getType());
        if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null) {
            if (!TextUtils.isEmpty(homeCztInfoResp.resultObject.availableBalance)) {
                intentToSelectPayment.putExtra("sp_balance", homeCztInfoResp.resultObject.availableBalance);
            }
        }
        // Request code 0. The picked card comes back in onActivityResult under result code 2 with
        // the "bankName" extra.
        startActivityForResult(intentToSelectPayment, 0);
    }

    /**
     * A frozen account stops here with a dialog. Otherwise the method fills a fresh params with
     * type, card, amount, the "T0" payment date and the member id, then lets SPDispenseHelper
     * check the user's state.
     */
    private void beginWithDraw() {
        if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null) {
            if (homeCztInfoResp.resultObject.isFreeze) {
                // The server message has "|" replaced by a full-width comma before display. Both
                // buttons finish the host activity, and the positive one also opens the
                // SPConstants.SELF_APPEAL page in a browser.
                getBaseActivity().alert(null, homeCztInfoResp.resultMessage.replace("|", "，"), getString(R.string.wifipay_to_solve), new SPAlertDialog.onPositiveListener() {
                    @Override
                    public void onPositive() {
                        getActivity().finish();
                        SPWebUtil.startBrowser(getActivity(), SPConstants.SELF_APPEAL);
                    }
                }, getString(R.string.wifipay_common_cancel), new SPAlertDialog.onNegativeListener() {
                    @Override
                    public void onNegative() {
                        getActivity().finish();
                    }
                }, false);
                return;
            }
        }
        params = new SPDepositTransferWithdrawParams();
        //模式
        params.setType(SPCashierType.WITHDRAW.getType());
        //卡信息
        params.setPayCard(mCurrCard);
        params.setmAmount(mAmount);
        params.setBusinessName("提现");
        params.setPaymentDate("T0");
        // The member id is added only when user info exists. onSetPwdSuccess sets it again later
        // without this check.
        if (SPModuleServiceManager.getInstance().getAuthService().getUserInfo() != null) {
            params.setMemberId(SPModuleServiceManager.getInstance().getAuthService().getUserInfo().getMemberId());
        }
        // From here the flow goes on in the onRealName, onNoRealName or onNoPassword callbacks
        // that this fragment implements.
        SPDispenseHelper.verifyUserState(homeCztInfoResp, this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit, including the setText from withdraw-all. The helper receives the
     * field and the next button and returns the cleaned amount, which is then checked against the
     * balance.
     */
    @Override
    public void afterTextChanged(Editable s) {
        mAmount = SPStringUtils.getEdittextString(mEt, s.toString(), mNextBtn);
        withDrawWarning(mAmount);
    }

    /**
     * Compares the amount with the balance as number strings. Example with balance "100.00":
     * typing "150" compares greater than 0, so notWithdraw shows the red warning. Typing "80"
     * compares at or below 0 and is positive, so balanceText restores the grey hint and enables
     * next. An empty or zero amount returns without changing the hint.
     */
    private void withDrawWarning(String text) {
        mWithdrawBalance.setVisibility(View.VISIBLE);
        mWithdrawAll.setVisibility(View.VISIBLE);
        if (homeCztInfoResp == null || homeCztInfoResp.resultObject == null || homeCztInfoResp.resultObject.availableBalance == null) {
            return;
        }
        int i = SPNumberUtil.compareNumberString(text, homeCztInfoResp.resultObject.availableBalance);
        if (i > 0) {
            notWithdraw();
        } else if (SPNumberUtil.compareNumberString(text, homeCztInfoResp.resultObject.availableBalance) <= 0) {
            if (TextUtils.isEmpty(text))
                return;
            // Zero or negative amounts leave the hint and button as they are.
            if (Float.valueOf(text) <= 0) {
                return;
            }
            balanceText(homeCztInfoResp.resultObject.availableBalance);
        }
    }

    /**
     * 光标定位到文本末
     *
     * @param mEditText
     */
    private void selectText(EditText mEditText) {
        // Moves the cursor to the end of the filled-in text. An empty field is skipped.
        if (TextUtils.isEmpty(mEditText.getText().toString()))
            return;
        mEditText.setSelection(mEditText.getText().length());
    }

    /**
     * 不可提现
     */
    private void notWithdraw() {
        // Over-balance state: red warning text, the withdraw-all link hidden and next disabled.
        String balanceTip1 = getActivity().getString(R.string.wifipay_withdraw_input_warning);
        mWithdrawBalance.setVisibility(View.VISIBLE);
        mWithdrawBalance.setTextColor(SPResourcesUtil.getColor(R.color.wifipay_color_ff0101));
        mWithdrawBalance.setText(balanceTip1);
        mWithdrawAll.setVisibility(View.GONE);
        mNextBtn.setEnabled(false);
        SPThemeHelper.setButtonTextColor(mNextBtn);
        // isBlance is true only after balanceText has run. The "amount exceeds" toast therefore
        // shows once per change from a valid amount to an over-balance one, not on every further
        // keystroke while the amount stays too high.
        if (isBlance) {
            toast(SPContextProvider.getInstance().getApplication().getString(R.string.wifipay_withdraw_amount_surpass));
            isBlance = false;
        }
    }

    // 余额提示是否已显示
    private boolean isBlance = false;

    /**
     * 文字内容显示
     *
     * @param balance
     */
    private void balanceText(String balance) {
        // Valid-amount state: a grey hint built from the balance, the withdraw-all link shown, and
        // isBlance armed so the next over-balance entry toasts.
        mWithdrawBalance.setVisibility(View.VISIBLE);
        String balanceTip = SPResourcesUtil.getString(R.string.wifipay_withdraw_true_amount, balance);
        mWithdrawBalance.setText(balanceTip);
        mWithdrawBalance.setTextColor(SPResourcesUtil.getColor(R.color.wifipay_color_999999));
        isBlance = true;
        mWithdrawAll.setVisibility(View.VISIBLE);
        // Next is enabled only for a non-empty amount above 0. This method is also called from
        // updateView right after a query, when mAmount may still be empty.
        if (!TextUtils.isEmpty(mAmount) && Float.valueOf(mAmount) > 0) {
            mNextBtn.setEnabled(true);
        } else {
            mNextBtn.setEnabled(false);
        }
        SPThemeHelper.setButtonTextColor(mNextBtn);
    }

    /**
     * On finger up, gives the field focus, shows the decimal virtual keyboard and shifts the
     * scroll view so the field stays visible above the keyboard.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                mEt.setFocusable(true);
                mEt.setFocusableInTouchMode(true);
                mEt.requestFocus();
                mVirtualKeyboardView.setVisibility(View.VISIBLE);
                mVirtualKeyboardView.setEditTextClick(mEt, SPVirtualKeyBoardFlag.DECIMAL);
                // The offset is negative: it is the sum of two dimension resources plus 10 pixels.
                // The same value is then used for the bottom spacer, the keyboard visibility
                // listener and the scroll position.
                mTransferScroll.setSpaceHeight(-(getResources().getDimensionPixelOffset(R.dimen.wifipay_xxh_space_30px) + getResources().getDimensionPixelOffset(R.dimen.wifipay_font_size_34_px) + 10));
                mTransferScroll.setBottomSpace(mBottomSpace, mTransferScroll.getSpaceHeight());
                mTransferScroll.listenerVirtualKeyboardVisible(mVirtualKeyboardView, mScrollView, mTransferScroll.getSpaceHeight());
                mTransferScroll.scrollToPosition(mScrollView, mTransferScroll.getSpaceHeight());
                break;

            default:
                break;
        }
        // Returning true consumes every touch on the field, so its own touch handling does not run
        // and only the code above reacts.
        return true;
    }

    /**
     * Stores the response, then filters its card list in place before redrawing. The code expects
     * resp.resultObject to be non-null.
     */
    @Override
    public void onQueryInfoSuccess(SPHomeCztInfoResp resp) {
        homeCztInfoResp = resp;
        mCardList = delUnableCard(resp.resultObject.paymentTool.getItems());
        updateView();
    }

    /**
     * Keeps the previously chosen card when the new list still holds one with the same seqNum.
     * Otherwise it asks SPDispenseHelper for a default withdraw card. It then shows the fee text,
     * the card name with the balance, and the ID-expiry banner.
     */
    private void updateView() {
        SPPayCard selectedCard = findCard(mCardList, mCurrCard);
        mCurrCard = selectedCard != null ? selectedCard : SPDispenseHelper.getPayCard(mCardList, SPCashierType.WITHDRAW.getType());
        if (!TextUtils.isEmpty(mCurrCard.desc)) {
            mPoundage.setText(poundageTex.replace("[bankName]", mCurrCard.desc));
        }
        if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null) {
            if (!TextUtils.isEmpty(homeCztInfoResp.resultObject.availableBalance)) {
                mCardInfoText.setText(mCurrCard.getName(homeCztInfoResp.resultObject.availableBalance));
                balanceText(homeCztInfoResp.resultObject.availableBalance);
            }
        }
        //跑马灯
        if (homeCztInfoResp != null) {
            if (homeCztInfoResp.resultObject != null) {
                // certCardExpiredStatus "5" shows the expired-ID banner and "6" the expiring-ID
                // banner. Any other value hides the banner.
                if ("5".equals(homeCztInfoResp.resultObject.certCardExpiredStatus)) {
                    initMarqueeView("您的身份证已过期，请尽快提交新的身份证照片，以免影响您的交易点击上传身份证 〘立即上传〙");
                } else if ("6".equals(homeCztInfoResp.resultObject.certCardExpiredStatus)) {
                    initMarqueeView("您的身份证即将过期，请尽快上传新身份证，点击上传身份证 〘立即上传〙");
                } else {
                    marquee_layout.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Matches by seqNum only. It returns null when either argument is null or nothing matches,
     * which makes updateView fall back to the default card.
     */
    private SPPayCard findCard(List<SPPayCard> cards, SPPayCard card) {
        if (cards == null || card == null) {
            return null;
        }
        for (SPPayCard item : cards) {
            if (item.seqNum == card.seqNum) {
                return item;
            }
        }
        return null;
    }

    /**
     * The banner appears only when SPAdvertCache reports "marquee_key" as expired. It is also not
     * restarted while it is already scrolling, so repeated queries from onStart do not re-init it.
     */
    private void initMarqueeView(String mess) {
        boolean Expire = SPAdvertCache.isNaturalDayCacheExpire("marquee_key");
        if (Expire) {
            if (!marqueeTextView.isStarting) {
                marquee_layout.setVisibility(View.VISIBLE);
                marqueeTextView.setText(mess);
                marqueeTextView.init(getBaseActivity().getWindowManager());
                marqueeTextView.startScroll(true);
                toPersonalInfoActivity();
            }

        } else {
            marquee_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the banner's two actions: closing it and opening the ID upload screen.
     */
    private void toPersonalInfoActivity() {
        marquee_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPAutoTrackApi.trackViewOnClick(v);
                // The return value of this call is not used.
                SPAdvertCache.isNaturalDayCacheExpire("marqueeTime");
                marquee_layout.setVisibility(View.GONE);
                // Storing the current time under "marquee_key" keeps initMarqueeView from showing
                // the banner again until SPAdvertCache reports that key as expired.
                SPAdvertCache.saveTime("marquee_key", System.currentTimeMillis());
            }
        });
        marqueeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPAutoTrackApi.trackViewOnClick(v);
                Intent intent = new Intent(getBaseActivity(), SPUploadIDCardActivity.class);
                startActivity(intent);//跳到上传身份证页面
            }
        });
    }

    /**
     * A failed query leaves the screen as it was, with next still disabled if no balance has ever
     * arrived.
     */
    @Override
    public void onQueryInfoError() {

    }

    /**
     * Handles results from the card picker (result code 2), the set-password screen and the
     * password check screen. Result code 50003 closes the host activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            mCurrCard = (SPPayCard) data.getSerializableExtra("bankName");
            if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null) {
                if (!TextUtils.isEmpty(homeCztInfoResp.resultObject.availableBalance)) {
                    mCardInfoText.setText(mCurrCard.getName(homeCztInfoResp.resultObject.availableBalance));
                }
            }
        } else if (50003 == resultCode) {
            getActivity().finish();
        } else if (SPpayConstants.REQUEST_CODE_CANCEL_SET_PASSWORD == resultCode) {
            return;
        } else if (SPpayConstants.REQUEST_CODE_SET_PASSWORD == requestCode || SPpayConstants.REQUEST_CODE_RETRY_PASSWORD == resultCode) {
            params.setJustPreWithdraw(true);
            requestWithDraw();
        }

    }

    /**
     * 删除不能支持的卡
     *
     * @param pickerMap
     */
    private List<SPPayCard> delUnableCard(List<SPPayCard> pickerMap) {
        // A null or empty input gives a new empty list. Otherwise the given list itself is changed
        // and returned, so the query response's own item list loses the removed entries.
        if (pickerMap == null || pickerMap.isEmpty()) {
            return new ArrayList<SPPayCard>();
        }

        // Removal goes through the iterator so the list can shrink while it is walked. Entries
        // with paymentType "BALANCE" or cardType "CR" are dropped.
        for (Iterator<SPPayCard> itr = pickerMap.iterator(); itr.hasNext(); ) {
            SPPayCard item = itr.next();
            if (item.paymentType.equals("BALANCE")) {
                itr.remove();
                continue;
            }

            if (item.cardType.equals("CR")) {
                itr.remove();
            }
        }

        return pickerMap;
    }

    /**
     * A verified user with the new-card placeholder selected (desc "使用新卡提现") goes to card binding
     * with verification. Any other card sends a pre-withdraw request flagged to continue to the
     * password check screen.
     */
    @Override
    public void onRealName() {
        //跳转至绑卡->bind card
        if ("使用新卡提现".equals(mCurrCard.desc)) {
            gotoBindCard("bindcard_need_verify");
        } else {
            //验证密码
            params.setJustPreWithdraw(true);
            //发起提现
            requestWithDraw();
        }
    }

    /**
     * An unverified user always binds a card first. The "bindcard_no_verify" tag later routes
     * onBindCardSuccess to password setup.
     */
    @Override
    public void onNoRealName() {
        //跳转至绑卡
        gotoBindCard("bindcard_no_verify");
    }

    /**
     * A user without a password who chose a card whose type is "NEW_CARD" binds it through the
     * no-verify path. Otherwise a dialog offers to set a password via ID validation.
     */
    @Override
    public void onNoPassword() {
        //跳转至设置密码(客户输入身份证)
        if (mCurrCard != null && "NEW_CARD".equals(mCurrCard.getType())) {
            gotoBindCard("bindcard_no_verify");
        } else {
            SPAnalyUtils.catSplitFlow(getBaseActivity(), "setpw");
            getBaseActivity().alert("", getString(R.string.wifipay_setpwd_alert_tip), getString(R.string.wifipay_go_set),
                    new SPAlertDialog.onPositiveListener() {
                        @Override
                        public void onPositive() {
                            Intent goSetPwdIntent = new Intent(getActivity(), SPValidatorIDCardActivity.class);
                            // The result comes back to onActivityResult under
                            // REQUEST_CODE_SET_PASSWORD and leads to a pre-withdraw request.
                            startActivityForResult(goSetPwdIntent, SPpayConstants.REQUEST_CODE_SET_PASSWORD);

                        }
                    }, getString(R.string.wifipay_cancel), null, false);
        }
    }

    /**
     * Creates the bind-card presenter on first use. The tag string is handed to it and returned in
     * onBindCardSuccess to choose the next step.
     */
    private void gotoBindCard(String hasTrueName) {
        if (bindCardPresenter == null) {
            bindCardPresenter = new SPBindCardPresenterImpl(this);
        }
        bindCardPresenter.onCreatePresenter(getBaseActivity(), "withdraw", hasTrueName);

    }

    /**
     * "bindcard_need_verify" already carries a password, card number and agreement number, so the
     * pre-withdraw request is sent at once. "bindcard_no_verify" first has to set a password.
     */
    @Override
    public void onBindCardSuccess(BindCardResponse response, String hasTrueName) {
        if ("bindcard_need_verify".equals(hasTrueName)) {
            params.setPayPwd(response.getPwd());
            params.setPaymentDate("T0");
            params.setCardNo(response.getBankNum());
            params.setAgreementNo(response.getBindCardDoSignResp().resultObject.agreementNo);
            params.setmAmount(mAmount);
            // The just-pre-withdraw flag is not touched here, so the branch taken in
            // onPreWithdrawSuccess follows whatever value params already holds.
            requestWithDraw();
        } else if ("bindcard_no_verify".equals(hasTrueName)) {
            // The set-password presenter is created on first use, and its success arrives in
            // onSetPwdSuccess.
            if (setPwdPresenter == null) {
                setPwdPresenter = new SPSetPwdPresenterImpl(this);
            }
            setPwdPresenter.onCreatePresenter(getBaseActivity(), response);
        }

    }

    /**
     * Copies the new password and the bound card's number and agreement into params, then sends
     * the pre-withdraw request. The flag is left as it stands, as in the verify branch.
     */
    @Override
    public void onSetPwdSuccess(Object object, BindCardResponse response, String pwd) {

        params.setPayPwd(pwd);
        params.setCardNo(response.getBankNum());
        params.setAgreementNo(response.getBindCardDoSignResp().resultObject.agreementNo);
        params.setPaymentDate("T0");
        params.setMemberId(SPModuleServiceManager.getInstance().getAuthService().getUserInfo().getMemberId());
        requestWithDraw();
    }

    /**
     * 发起预提现请求
     */
    private void requestWithDraw() {
        // Builds the pre-withdraw presenter once and reuses it for every retry with the shared
        // params.
        if (preWithdrawPresenter == null) {
            preWithdrawPresenter = new SPPreWithdrawPresenterImpl(this);
        }
        preWithdrawPresenter.onCreatePresenter(params);
    }

    /**
     * 下单返回
     *
     * @param param
     * @param resp
     */
    @Override
    public void onPreWithdrawSuccess(SPDepositTransferWithdrawParams param, SPPreWithdrawResp resp) {
        // Copies the order id, fee, minimum fee and real withdrawal amount from the response into
        // params before either branch, so both the password screen and the direct confirmation
        // receive them.
        param.setPreWithdrawId(resp.getResultObject().getPreWithdrawId());
        param.setPaymentFee(resp.getResultObject().getPaymentFee());
        param.setMinPaymentFee(resp.getResultObject().getMinPaymentFee());
        param.setRealityWithdrawAmount(resp.getResultObject().getRealityWithdrawAmount());
        // When flagged, the password check screen finishes the withdrawal and reports back to
        // onActivityResult (for example a retry). Otherwise the withdraw presenter confirms right
        // away.
        if (param.isJustPreWithdraw()) {
            Intent intent = new Intent();
            intent.putExtra("payParams", param);
            //密码验证
            intent.setClass(getBaseActivity(), SPCheckPassWordActivity.class);
            startActivityForResult(intent, 0);
            getBaseActivity().overridePendingTransition(R.anim.wifipay_activity_open_enter, 0);
        } else {
            if (withdrawPresenter == null) {
                withdrawPresenter = new SPWithdrawPresenterImpl(this);
            }
            withdrawPresenter.onCreatePresenter(param);
        }
    }

    /**
     * Pre-withdraw failures only show the server message. The user can press next again.
     */
    @Override
    public void onPreWithdrawError(SPError error) {
        toast(error.getMessage());
    }

    /**
     * 提现 回调
     *
     * @param params1
     * @param resp
     */
    @Override
    public void onWithdrawSuccess(SPDepositTransferWithdrawParams params1, SPWithdrawConfirmResp resp) {
        // Builds the success screen data from the typed amount and, when the response has a result
        // object, its bank name and card number plus the fee that onPreWithdrawSuccess stored.
        SPAnalyUtils.catWithdrawResult(getBaseActivity(), resp);
        SPPayResultParams resultParams = new SPPayResultParams();
        resultParams.setGoodsInfo("提现");
        resultParams.setmOrderAmountOld(params1.getmAmount());
        if (resp.getResultObject() != null) {
            resultParams.setBankName(resp.getResultObject().getBankName());
            resultParams.setCardNo(resp.getResultObject().getCardNo());
            if (params1.getPaymentFee() != null) {
                resultParams.setWithDrawRateAmount(params1.getPaymentFee());
            }
        }
        Intent intentToSelectPayment = new Intent();
        intentToSelectPayment.putExtra("payParams", resultParams);
        intentToSelectPayment.setClass(getBaseActivity(), SPMoneySuccessActivity.class);
        // Started through the host activity, so its result is delivered to that activity and not
        // to this fragment's onActivityResult.
        getBaseActivity().startActivityForResult(intentToSelectPayment, 0);
    }

    /**
     * Withdraw failures are shown by SPDispenseHelper with the current params and the error.
     */
    @Override
    public void onWithdrawError(SPError error) {
        SPDispenseHelper.openDialog(getBaseActivity(), params, error);
    }

}
