/*
 * Runs the bottom-sheet pay-password step for a deposit, withdrawal or transfer, then submits the
 * matching request. The launch extra "payParams" supplies the amount, type and payee, and a query
 * presenter fetches the balance and payment tools. Six-digit input is collected through the safe
 * keyboard and six-box callbacks. Every exit from the sheet sets mAniType and then plays mDown,
 * and the animation listener picks the next step once the sheet has slid away: check the password
 * and submit, open the card picker, or finish. Successful requests open SPMoneySuccessActivity,
 * and failures go to SPDispenseHelper dialogs.
 */
package com.velvilor.wallet.charge_transfer_withdraw.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.util.SPAmountUtil;
import com.velvilor.core.util.SPNumberUtil;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.imageloader.SPEasyImageLoader;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.bindcard.bean.BindCardResponse;
import com.velvilor.wallet.bizbase.bean.SPCashierType;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.bean.SPPayResultParams;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.manager.SPDispenseHelper;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPBindCardPresenter;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPBindCardPresenterImpl;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPDepositPresenter;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPDepositPresenterImpl;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPQueryInfoPresenter;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPQueryInfoPresenterImpl;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPTransferPresenter;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPTransferPresenterImpl;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPWithdrawPresenter;
import com.velvilor.wallet.charge_transfer_withdraw.presenter.SPWithdrawPresenterImpl;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPDepositOrderCreateResp;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPTransConfirm3Resp;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPWithdrawConfirmResp;
import com.velvilor.wallet.charge_transfer_withdraw.view.SPDepositView;
import com.velvilor.wallet.charge_transfer_withdraw.view.SPQueryInfoView;
import com.velvilor.wallet.charge_transfer_withdraw.view.SPTransferView;
import com.velvilor.wallet.charge_transfer_withdraw.view.SPWithdrawView;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.analysis_tool.SPEventConstants;
import com.velvilor.wallet.framework.widget.SPImageButton;
import com.velvilor.wallet.framework.widget.SPSafeKeyboard;
import com.velvilor.wallet.framework.widget.SPSixInputBox;
import com.velvilor.wallet.pay.activity.SPSelectCardActivity;
import com.velvilor.wallet.user.business.SPPreRetrievePP;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 充值、提现、转账前的校验密码页面
 */
public class SPCheckPassWordActivity extends SPBaseActivity implements SPQueryInfoView, SPDepositView, SPWithdrawView, SPTransferView, View.OnClickListener, SPSafeKeyboard.onPasswordChanged,
        SPSixInputBox.onCompletedListener, SPPreRetrievePP.onListener {
    /**
     * Replaced with a new instance each time getParams_2 runs, including on every onNewIntent;
     * onDestroy releases whichever instance is held at that moment.
     */
    private SPQueryInfoPresenter presenter;
    private TextView mProductName;
    private TextView mProductAmount;
    private TextView mCardInfoText;
    private TextView mFoundBtn;
    private ImageView mImageLogo;
    private View mRootView;
    private View mContainer;
    private View mSelectCardContainer;
    /**
     * Slides the sheet in; it has no listener, so nothing waits for its end.
     */
    protected Animation mUp;
    /**
     * Slides the sheet out and carries mAnimationListener, so each close, pay or card-picking step
     * waits for this animation to finish.
     */
    protected Animation mDown;
    private View mDivider;
    private SPDepositTransferWithdrawParams params;
    private FrameLayout mBankLogoBg;
    /**
     * Codes read by mAnimationListener to decide what follows the slide-out; ANI_TYPE_ENTRY
     * reaches only the default branch and does nothing.
     */
    private static final int ANI_TYPE_ENTRY = 0;
    private static final int ANI_TYPE_CLOSE = 1;
    private static final int ANI_TYPE_PAY = 3;
    private static final int ANI_TYPE_SELECT_PAYMENT = 4;
    /**
     * Must be assigned before mContainer.startAnimation(mDown), because the listener reads it at
     * both the start and the end of the animation.
     */
    private int mAniType = ANI_TYPE_ENTRY;
    /**
     * True from the start of a close animation until its end; during that window a back press goes
     * to the default handler instead of starting a second close.
     */
    private boolean isBackAnimation = false;
    private SPBindCardPresenter bindCardPresenter;
    private SPDepositPresenter depositPresenter;
    private SPWithdrawPresenter withdrawPresenter;
    private SPTransferPresenter transferPresenter;
    /**
     * Null until onQueryInfoSuccess; showPayMethod, refreshPaymentView and moveToSelectPayment all
     * read its availableBalance.
     */
    private SPHomeCztInfoResp homeCztInfoResp;
    /**
     * Payment tools from the query response, loaded only for types other than withdraw and
     * deposit; showPayMethod edits and sorts this same list in place before it is handed to the
     * card picker.
     */
    private List<SPPayCard> mCardList;

    /**
     * True while the card picker is open, so that onStart on return does not replay the slide-in;
     * selectPaymentBack resets it.
     */
    private boolean mIsSelectCard = false;

    /**
     * 安全键盘
     */
    private SPSafeKeyboard mKeyboard;
    private SPSixInputBox mInputBox;
    /**
     * Password taken from the keyboard when input completes successfully; checkPassword copies it
     * into params.
     */
    private String mPWDBuffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 防截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.wifipay_activity_deposit_transfer_withdraw_password);
        setTitleBarVisibility(View.GONE);
        initView();
    }

    private void initView() {
        // Gives this screen the upward slide as its enter transition, with no exit animation for
        // the screen below.
        overridePendingTransition(R.anim.wifipay_anim_up, 0);
        mUp = AnimationUtils.loadAnimation(this, R.anim.wifipay_anim_up);
        mDown = AnimationUtils.loadAnimation(this, R.anim.wifipay_anim_down);
        mRootView = findViewById(R.id.wifipay_password_cashier_root);
        mContainer = findViewById(R.id.wifipay_password_cashier_container);
        mSelectCardContainer = findViewById(R.id.wifipay_password_card_container);
        mCardInfoText = (TextView) findViewById(R.id.wifipay_card_item_info);
        mImageLogo = (ImageView) findViewById(R.id.wifipay_bank_logo);

        mKeyboard = findViewById(R.id.wifipay_password_keyboard);
        mInputBox = findViewById(R.id.wifpay_password_safe_input);

        SPImageButton mBack = (SPImageButton) findViewById(R.id.wifipay_password_cashier_back);
        SPImageButton mClose = (SPImageButton) findViewById(R.id.wifipay_password_cashier_close);

        mProductName = (TextView) findViewById(R.id.wifipay_password_product_name);
        mProductAmount = (TextView) findViewById(R.id.wifipay_password_product_amount);
        mFoundBtn = (TextView) findViewById(R.id.wifipay_password_found);
        mBankLogoBg = (FrameLayout) findViewById(R.id.wifipay_bank_logo_container);
        mDivider = findViewById(R.id.wifipay_password_divider);

        mBack.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mFoundBtn.setOnClickListener(this);
        mSelectCardContainer.setOnClickListener(this);

        mInputBox.setListener(this);

        mKeyboard.setListener(this);

        // Only mDown is observed, so the listener runs for close, pay and card-selection exits
        // alike.
        mDown.setAnimationListener(mAnimationListener);
        // Called last so that all views are bound before query results can update them.
        getParams_2();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // setIntent makes getIntent return the new intent, so getParams_2 reads the new
            // "payParams" instead of the launch extras.
            setIntent(intent);
            getParams_2();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the screen becomes visible, any partly typed password is cleared and the
        // keyboard reset. The sheet is shown and slid up only when it is hidden and the card
        // picker is not the reason for returning. selectPaymentBack also calls this method
        // directly to bring the sheet back after a card is picked.
        try {
            if (mKeyboard != null) {
                clearPwd();
                mKeyboard.init();
                if (!mIsSelectCard && mRootView.getVisibility() != View.VISIBLE) {
                    mRootView.setVisibility(View.VISIBLE);
                    mContainer.startAnimation(mUp);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getParams_2() {
        // The info query starts before params is read from the intent; updateView depends on
        // params when the result arrives.
        presenter = new SPQueryInfoPresenterImpl(this);
        presenter.onCreatePresenter("DEFAULT_PAY"); //此接口请求需要显示默认支付方式
        Intent intent = getIntent();
        params = (SPDepositTransferWithdrawParams) intent.getSerializableExtra("payParams");
        if (params == null) {
            return;
        }
    }

    /**
     * 新卡支付处理
     *
     * @param payCard
     */
    private void selectPaymentBack(SPPayCard payCard) {
        mIsSelectCard = false;
        // A new-card choice is recognised only by its desc matching the localized new-card string
        // resource; that choice goes to card binding, and any other card (or null) redisplays the
        // sheet and refreshes the card row.
        if (payCard != null && !TextUtils.isEmpty(payCard.desc) && payCard.desc.equals(getResources().getString(R.string.wifipay_new_card_pay_text))) {
            gotoBindCard();
        } else {
            onStart();
            refreshPaymentView(payCard);
        }
    }

    // 跳到绑定页面
    private void gotoBindCard() {
        mContainer.startAnimation(mDown);
        // Created once and reused for later bind attempts.
        if (bindCardPresenter == null) {
            bindCardPresenter = new SPBindCardPresenterImpl(this);
        }
        // The "bindcard_need_verify" operation type is what onBindCardSuccess checks before it
        // fills params and starts the transfer.
        bindCardPresenter.onCreatePresenter(this, "transfer", "bindcard_need_verify");
    }

    // 选择支付方式
    private void showPayMethod() {
        if (mCardList != null) {
            boolean hasBalanceDisEnable = false;
            // A positive comparison of the requested amount against the available balance marks
            // balance payment as unusable.
            if (SPNumberUtil.compareNumberString(params.getmAmount(), homeCztInfoResp.resultObject.availableBalance) > 0) {
                hasBalanceDisEnable = true;
            }
            if (hasBalanceDisEnable) {
                for (SPPayCard info : mCardList) {
                    // Only the first BALANCE entry is changed: it is disabled, stripped of default
                    // status and given seqNum 99, so the sort places it after every entry with a
                    // lower seqNum.
                    if (info.paymentType.equals("BALANCE")) {
                        info.enabled = "N";
                        info.isDefault = "N";
                        info.seqNum = 99;
                        break;
                    }
                }
            }
            // Ascending by seqNum, so entries with seqNum 1, 3 and 99 come out in that order; the
            // list from the response is reordered in place.
            Collections.sort(mCardList, new Comparator<SPPayCard>() {
                @Override
                public int compare(SPPayCard lhs, SPPayCard rhs) {
                    return lhs.seqNum - rhs.seqNum;
                }
            });
            SPPayCard cardInfo = null;
            // After sorting, the first enabled entry becomes the fallback choice, and it stays the
            // choice when no entry is marked default.
            for (SPPayCard payCard : mCardList) {
                if (payCard.isEnable()) {
                    cardInfo = payCard;
                    break;
                }
            }
            SPPayCard fallbackCard = cardInfo;
            // For a transfer, a default card whose cardType is "CR" is skipped. With sorted
            // entries A (enabled), B (default, CR) and C (default, another type), a transfer picks
            // C while other types pick B. If no default is found, the first enabled entry remains.
            if (TextUtils.equals(params.getType(), SPCashierType.TRANSFER.getType())) {
                for (SPPayCard info : mCardList) {
                    if (info.isDefault() && TextUtils.equals("CR", info.cardType)) {
                        continue;
                    }
                    if (info.isDefault()) {
                        cardInfo = info;
                        break;
                    }
                }
            } else {
                for (SPPayCard info : mCardList) {
                    if (info.isDefault()) {
                        cardInfo = info;
                        break;
                    }
                }
            }
            // A default card that is disabled gives way to the enabled fallback, if one was found.
            // With no selection refreshPaymentView leaves the view as it was.
            if (cardInfo != null && !cardInfo.isEnable()) {
                cardInfo = fallbackCard;
            }
            refreshPaymentView(cardInfo);
        }
    }

    /**
     * @param cardInfo 刷新支付卡信息item视图
     */
    private void refreshPaymentView(SPPayCard cardInfo) {
        if (cardInfo != null) {
            // Stores the chosen card in params, where the request presenters and
            // moveToSelectPayment later read it.
            params.setPayCard(cardInfo);
            // There are three display cases. NEW_CARD hides the logo frame. BALANCE shows the
            // frame with a fixed background and no image. Any other card loads a bank logo keyed
            // by bankCode.
            if (TextUtils.equals(cardInfo.getType(), "NEW_CARD")) {
                mBankLogoBg.setVisibility(View.GONE);
            } else {
                mBankLogoBg.setVisibility(View.VISIBLE);
                if (TextUtils.equals(cardInfo.getType(), "BALANCE")) {
                    mImageLogo.setVisibility(View.GONE);
                    mBankLogoBg.setBackgroundResource(R.drawable.wifipay_select_card_change);
                } else {
                    mImageLogo.setVisibility(View.VISIBLE);
                    String bankImgUrl = "";
                    // An empty bankCode leaves the URL empty, so the loader shows the default bank
                    // logo drawable; Locale.ROOT keeps the lower-casing independent of the device
                    // language.
                    if (!TextUtils.isEmpty(cardInfo.bankCode)) {
                        bankImgUrl = "http://bankinfo.example/bank_pic/" + cardInfo.bankCode.toLowerCase(Locale.ROOT) + "/log/log.png";
                    }
                    SPEasyImageLoader.getInstance().bindImageToView(bankImgUrl, mImageLogo, R.drawable.wifipay_banklogo_default, 0);
                    mBankLogoBg.setBackgroundResource(R.drawable.wifipay_select_card_bg);
                }
            }
            // The row label comes from the card itself, given the available balance so that a
            // balance entry can show it.
            mCardInfoText.setText(cardInfo.getName(homeCztInfoResp.resultObject.availableBalance));
        }
    }

    // 选择卡
    private void moveToSelectPayment() {
        // Set before launching, so that the onStart triggered by the return does not slide the
        // sheet back up.
        mIsSelectCard = true;
        Intent intent = new Intent(this, SPSelectCardActivity.class);
        intent.putExtra("card_list", (Serializable) mCardList);
        intent.putExtra("_transaction_type", params.getType());
        // The default seqNum is sent only when params holds a pay card, which only refreshPaymentView sets.
        if (params.getPayCard() != null) {
            // The picker receives the current choice's seqNum only when a card is stored in
            // params, which only refreshPaymentView does.
            intent.putExtra("DEFAULT_PAY", params.getPayCard().seqNum);
        }
        intent.putExtra("_transaction_amount", params.getmAmount());
        intent.putExtra("sp_balance", homeCztInfoResp.resultObject.availableBalance);
        intent.putExtra("select_card_type", SPCashierType.CALLAPPPAY.getType());
        // The reply is recognised in onActivityResult by result code 2, not by this request code.
        startActivityForResult(intent, 2);
    }

    @Override
    public void onClick(View view) {
        // Each click is reported to auto-tracking first; the view ids are distinct, so at most one
        // of the following branches runs.
        SPAutoTrackApi.trackViewOnClick(view);
        if (view.getId() == R.id.wifipay_password_card_container) {
            startSelectPayment();
        }
        if (view.getId() == R.id.wifipay_password_cashier_back) {
            closePasswordView();
        }

        if (view.getId() == R.id.wifipay_password_cashier_close) {
            // Same close path as closePasswordView: the sheet slides out, and the listener clears
            // the input and then finishes.
            mAniType = ANI_TYPE_CLOSE;
            mContainer.startAnimation(mDown);
        }

        if (view.getId() == R.id.wifipay_password_found) {
            retrievePayPwd();
        }
    }

    private void closePasswordView() {
        mAniType = ANI_TYPE_CLOSE;
        mContainer.startAnimation(mDown);
    }

    @Override
    public void invokeKeyboard() {
        // Input-box callback that brings up the safe keyboard.
        mKeyboard.show();
    }

    @Override
    public void deletePassword(boolean isResetPassword) {
        // True clears every digit shown in the boxes; false removes only the last one.
        if (isResetPassword) {
            mInputBox.deleteAll();
        } else {
            mInputBox.delete();
        }

    }

    @Override
    public void onBackPressed() {
        // The first back press starts the animated close; a press while that close is running
        // falls through to the default back handling.
        if (!isBackAnimation) {
            closePasswordView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void addPassword() {
        mInputBox.add();
    }

    @Override
    public void onCompleted(boolean success, String resultCode, String resultMsg) {
        // Reached after onCompletedAdd showed progress, and the progress is dismissed on both
        // outcomes.
        dismissProgress();
        if (success) {
            // On success the keyboard password is captured and the sheet slides out with
            // ANI_TYPE_PAY, so checkPassword runs only once the sheet is gone.
            mPWDBuffer = mKeyboard.getPassword();
            mAniType = ANI_TYPE_PAY;
            mContainer.startAnimation(mDown);
        } else {
            // On failure an error event with code "8004" is logged along with the result code and
            // message, an alert is shown, and the input is cleared so the user can retype.
            SPAnalyUtils.addErrorException(this, SPEventConstants.COMMON_WALLET_ERROR, "8004",
                    String.format("check_pwd(%b): ResultCode =%s,resultMsg=%s", SPHostAppServiceProxy.getInstance().isTaiChiEnable("LX-16400"),
                            resultCode, resultMsg));
            alert(SPResourcesUtil.getString(R.string.wifipay_pwd_crypto_error));
            clearPwd();
        }
    }

    @Override
    public void onCompletedAdd() {
        // Shows progress while the six-box input finishes and reports through onCompleted.
        showPayProgress();
    }

    private void clearPwd() {
        // Returns quietly when the keyboard view is not bound.
        if (mKeyboard == null) {
            return;
        }
        mKeyboard.deletePassword(true);
        mKeyboard.init();
    }

    private void checkPassword() {
        // Hides the sheet before the request so it stays hidden while the result screen or error
        // dialog appears; any type other than the three listed sends no request.
        mRootView.setVisibility(View.GONE);
        //保存密码到参数
        params.setPayPwd(mPWDBuffer);
        //密码校验成功，按交易类型发起请求
        if (SPCashierType.DEPOSIT.getType().equals(params.getType())) {
            requestDeposit();
        } else if (SPCashierType.WITHDRAW.getType().equals(params.getType())) {
            requestWithDraw();
        } else if (SPCashierType.TRANSFER.getType().equals(params.getType())) {
            requestTransfer();
        }
    }

    private void retrievePayPwd() {
        // This activity serves both as context and as listener, so the outcome arrives in
        // afterCheck.
        SPPreRetrievePP retrieve = new SPPreRetrievePP(this, this, params.getType());
        retrieve.check();
    }

    @Override
    public void afterCheck() {
        // After the retrieval check the screen closes unless the transaction type is CALLAPPPAY.
        if (!params.getType().equals(SPCashierType.CALLAPPPAY.getType())) {
            finishPw();
        }
    }

    private void finishPw() {
        dismissProgress();
        finish();
        // Called after finish so that the closing transition uses the exit animation.
        overridePendingTransition(0, R.anim.wifipay_activity_close_exit);
    }

    // 选择支付方式
    private void startSelectPayment() {
        // The sheet slides out first; onAnimationEnd then hides the root and opens the card
        // picker.
        mAniType = ANI_TYPE_SELECT_PAYMENT;
        mContainer.startAnimation(mDown);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code alone. Code 2 with extras carries the picked card under
        // "card_current". Codes 50001, 50003 and 50002 are passed up to the caller, and this
        // screen finishes.
        if (resultCode == 2 && data.getExtras() != null) {
            selectPaymentBack((SPPayCard) data.getExtras().getSerializable("card_current"));
        } else if (50001 == resultCode) {
            setResult(50001);
            finish();
        } else if (50003 == resultCode) {
            setResult(50003);
            finish();
        } else if (50002 == resultCode) {
            setResult(50002);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Releases each presenter that was created; those never created stay null and are skipped.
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
        if (withdrawPresenter != null) {
            withdrawPresenter.onDestroy();
        }
        if (transferPresenter != null) {
            transferPresenter.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Query-view callbacks that have no effect on this screen.
     */
    @Override
    public void onRealName() {
    }

    @Override
    public void onNoRealName() {
    }

    @Override
    public void onNoPassword() {
    }

    @Override
    public void onQueryInfoSuccess(SPHomeCztInfoResp data) {
        // Stored before updateView, because updateView and the card-selection methods read the
        // balance and payment tools from it.
        this.homeCztInfoResp = data;
        updateView();
    }

    protected void updateView() {
        // Withdrawals and deposits hide the card row and divider and never load mCardList; every
        // other type shows the row and picks a card from the returned payment tools.
        if (SPCashierType.WITHDRAW.getType().equals(params.getType()) || SPCashierType.DEPOSIT.getType().equals(params.getType())) {
            mSelectCardContainer.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        } else {
            mSelectCardContainer.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
            mCardList = homeCztInfoResp.resultObject.paymentTool.getItems();
            showPayMethod();
        }
        try {
            if (SPCashierType.TRANSFER.getType().equals(params.getType())) {
                // A transfer title puts the payee name before the business name; other types show
                // the business name alone.
                mProductName.setText(String.format("向 %s%s", params.getPayeeName(), params.getBusinessName()));
            } else {
                mProductName.setText(params.getBusinessName());
            }
            // The amount is shown with a yuan sign and formatted by SPAmountUtil. Any exception
            // here is printed, and the texts keep their previous values.
            mProductAmount.setText(String.format("¥%s", SPAmountUtil.decimalFormat(params.getmAmount())));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onQueryInfoError() {

    }

    @Override
    public void onBindCardSuccess(BindCardResponse data, String operationType) {
        // Only responses for "bindcard_need_verify" are handled. Card number, password, bank name
        // and agreement number are copied from the bind response into params, and the transfer is
        // sent without going back to the password sheet.
        if ("bindcard_need_verify".equals(operationType)) {
            params.setCardNo(data.getCerNo());
            params.setPayPwd(data.getPwd());
            params.setBankName(data.getBankName());
            params.setAgreementNo(data.getBindCardDoSignResp().resultObject.agreementNo);
            //绑卡成功后自动去转账
            requestTransfer();
        }

    }

    @Override
    public void onSetPwdSuccess(Object data, BindCardResponse bindCardResponse, String operationType) {

    }

    private void requestDeposit() {
        // Created on the first deposit and reused after that; onDestroy releases it.
        if (depositPresenter == null) {
            depositPresenter = new SPDepositPresenterImpl(this);
        }
        depositPresenter.onCreatePresenter(params);
    }

    @Override
    public void onDepositSuccess(SPDepositTransferWithdrawParams params, SPDepositOrderCreateResp data) {
        //此处需要进入交易结果界面
        SPAnalyUtils.catDepositResult(this, data);
        // Both the original and the trade amount are the requested amount. Bank name and card
        // number are added only when the response carries a result object. The result screen's
        // result code comes back through onActivityResult.
        SPPayResultParams payResultParms = new SPPayResultParams();
        payResultParms.setmOrderAmountOld(params.getmAmount());

        payResultParms.setTradeAmount(params.getmAmount());
        payResultParms.setGoodsInfo("充值");//固定项
        if (data != null && data.resultObject != null) {
            payResultParms.setBankName(data.resultObject.bankName);
            payResultParms.setCardNo(data.resultObject.cardNo);
        }
        Intent intent = new Intent();
        intent.putExtra("payParams", payResultParms);
        intent.setClass(this, SPMoneySuccessActivity.class);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onDepositError(SPError error) {
        // Failures are handed to SPDispenseHelper together with the current params.
        SPDispenseHelper.openDialog(this, params, error);
    }

    private void requestWithDraw() {
        if (withdrawPresenter == null) {
            withdrawPresenter = new SPWithdrawPresenterImpl(this);
        }
        withdrawPresenter.onCreatePresenter(params);
    }

    @Override
    public void onWithdrawSuccess(SPDepositTransferWithdrawParams params, SPWithdrawConfirmResp data) {
        //提现成功，显示成功界面
        SPAnalyUtils.catWithdrawResult(this, data);
        // The withdrawal result shows the requested amount as the original order amount. Bank,
        // card and any non-null payment fee are added only when the response has a result object.
        SPPayResultParams payResultParams = new SPPayResultParams();
        //这个界面需要显示提现成功
        payResultParams.setGoodsInfo("提现");//固定项
        //支付页面的金额
        payResultParams.setmOrderAmountOld(params.getmAmount());
        if (data.getResultObject() != null) {
            payResultParams.setBankName(data.getResultObject().getBankName());
            payResultParams.setCardNo(data.getResultObject().getCardNo());
            if (params.getPaymentFee() != null) {
                payResultParams.setWithDrawRateAmount(params.getPaymentFee());
            }
        }
        Intent intent = new Intent();
        intent.putExtra("payParams", payResultParams);
        intent.setClass(this, SPMoneySuccessActivity.class);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onWithdrawError(SPError error) {
        // Failures are handed to SPDispenseHelper together with the current params.
        SPDispenseHelper.openDialog(this, params, error);
    }

    private void requestTransfer() {
        if (transferPresenter == null) {
            // Created on the first transfer and reused, including for the automatic transfer after
            // a card is bound.
            transferPresenter = new SPTransferPresenterImpl(this);
        }
        transferPresenter.onCreatePresenter(params);
    }

    @Override
    public void onTransferSuccess(SPDepositTransferWithdrawParams params, SPTransConfirm3Resp data) {
        // The bank name and card number come from params, which onBindCardSuccess fills on the
        // new-card path. Payee login, payee name and memo come from params, and the result code
        // and message come from the response.
        SPAnalyUtils.catTransferResult(this, data);
        SPPayResultParams payResultParams = new SPPayResultParams();
        payResultParams.setGoodsInfo(getString(R.string.wifipay_transfer_title));//固定项
        payResultParams.setmOrderAmountOld(params.getmAmount());
        payResultParams.setTradeAmount(params.getmAmount());
        payResultParams.setBankName(params.getBankName());
        payResultParams.setCardNo(params.getCardNo());
        payResultParams.loginName = params.getPayeeLoginName();
        payResultParams.payeeName = params.getPayeeName();
        payResultParams.remark = params.getMemo();
        payResultParams.resultMsg = data.resultMessage;
        payResultParams.resultCode = data.resultCode;
        Intent intent = new Intent();
        intent.putExtra("payParams", payResultParams);
        intent.setClass(this, SPMoneySuccessActivity.class);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onTransferError(SPError error) {
        SPDispenseHelper.openDialog(this, params, error);
    }

    /**
     * Shared by every run of mDown; mAniType chooses the branch at both its start and its end.
     */
    private Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            //关闭动画开始时清空已输入的密码
            if (mAniType == ANI_TYPE_CLOSE) {
                isBackAnimation = true;
                // runOnUiThread runs the clear at once when already on the main thread and posts
                // it otherwise.
                runOnUiThread(new Runnable() {
                    public void run() {
                        clearPwd();
                    }
                });
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // ANI_TYPE_PAY leaves hiding to checkPassword. A close resets isBackAnimation before
            // finishing. ANI_TYPE_ENTRY and any other value do nothing.
            switch (mAniType) {
                case ANI_TYPE_SELECT_PAYMENT:
                    mRootView.setVisibility(View.GONE);
                    moveToSelectPayment();
                    break;
                case ANI_TYPE_PAY:
                    checkPassword();
                    break;
                case ANI_TYPE_CLOSE:
                    isBackAnimation = false;
                    mRootView.setVisibility(View.GONE);
                    finishPw();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
}
