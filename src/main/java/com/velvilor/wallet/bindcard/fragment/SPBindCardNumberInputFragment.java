/*
 * Collects a bank card number for the bind-card flow and checks it with the server before
 * switching to the identity-check fragment. On creation it queries the user's real-name record in
 * the background; when a name comes back, handleRealName shows it as a locked owner field and
 * keeps the cert number as a view tag. Tapping next sends the space-stripped number to the
 * card-BIN check, and handleCheckCardBinSuccess or handleCheckCardBinFail decides whether to move
 * on or show a dialog. The scan button asks for camera permission and opens the card scanner with
 * the same bind-card parameters and any known owner data.
 */
package com.velvilor.wallet.bindcard.fragment;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.util.SPAppUtil;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.bindcard.request.SPCheckBinReq;
import com.velvilor.wallet.bindcard.respone.SPBindCardCheckBinResp;
import com.velvilor.wallet.bindcard.utils.SPBindCardEventDot;
import com.velvilor.wallet.bizbase.bean.SPCashierType;
import com.velvilor.wallet.bizbase.bean.SPResponseCode;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;
import com.velvilor.wallet.bizbase.request.SPQueryInfoReq;
import com.velvilor.wallet.bizbase.response.SPQueryRNInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.framework.utils.SPEditTextNullChecker;
import com.velvilor.wallet.framework.utils.SPUtil;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPEditTextView;
import com.velvilor.wallet.framework.widget.virtualkeyboard.SPVirtualKeyBoardFlag;
import com.velvilor.wallet.framework.widget.virtualkeyboard.SPVirtualKeyboardView;

/*bind card number input fragment*/
public class SPBindCardNumberInputFragment extends SPBaseFragment implements View.OnClickListener {
    private ImageView mNote;
    private SPEditTextView mCardId;
    private SPEditTextView mCardOwn;
    private Button mNextBtn;
    private View mOwnContainer;
    private SPEditTextNullChecker mNullChecker;
    private ImageView mScanBtn;
    private SPVirtualKeyboardView mVirtualKeyboardView;
    /**
     * Real-name reply kept by handleRealName; handleCheckCardBinSuccess reads its name and cert
     * number into the next fragment's bundle.
     */
    private SPQueryRNInfoResp userInfo;
    /**
     * Last successful card-BIN reply; it is passed on as "cardbin" to the identity-check fragment.
     */
    private SPBindCardCheckBinResp res;
    /**
     * Read from the fragment arguments in onCreate and used without null checks by every request,
     * event and bundle below, so the arguments must carry "bindcardParams".
     */
    private SPBindCardParam bindcardParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes FLAG_SECURE from the shared activity window and asks for the soft input to be
        // visible while this fragment is shown.
        getBaseActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        this.mNullChecker = new SPEditTextNullChecker();
        bindcardParams = (SPBindCardParam) getArguments().getSerializable("bindcardParams");
        //get real name info of the user
        queryUserInfo();
    }

    // query user info
    private void queryUserInfo() {
        // get real user info
        SPQueryInfoReq request = new SPQueryInfoReq();
        // Current time in milliseconds is sent as "reqTime" with the real-name query.
        request.addParam("reqTime", String.valueOf(System.currentTimeMillis()));
        SPINetCall call = request.buildNetCall();
        call.sendAsync(new SPGenericNetCallback<SPQueryRNInfoResp>() {
            @Override
            public void onSuccess(SPQueryRNInfoResp object, Object tag) {
                handleRealName(object);
            }

            @Override
            public boolean onFail(SPError object, Object tag) {
                // Codes in the general network error list are not passed to handleRealName and
                // return false; any other error goes to handleRealName, which hides the owner row,
                // and returns true.
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(object.getCode())) {
                    return false;
                } else {
                    handleRealName(object);
                    return true;
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setContentView(R.layout.wifipay_fragment_new_card_no);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mNote = (ImageView) view.findViewById(R.id.wifipay_card_own_note);
        this.mCardId = (SPEditTextView) view.findViewById(R.id.wifipay_bindcard_card_id);
        this.mCardOwn = (SPEditTextView) view.findViewById(R.id.wifipay_card_own);
        this.mOwnContainer = view.findViewById(R.id.wifipay_bindcard_card_own_container);
        this.mNextBtn = (Button) view.findViewById(R.id.wifipay_bindcard_btn_next);
        SPThemeHelper.setButtonBackGround(mNextBtn);
        SPThemeHelper.setButtonTextColor(mNextBtn);
        this.mScanBtn = (ImageView) view.findViewById(R.id.wifipay_bindcard_card_id_scan);
        this.mVirtualKeyboardView = (SPVirtualKeyboardView) view.findViewById(R.id.wifipay_bottom_virtual_keyboard);
        initView();
        initListener();
    }

    private void initView() {
        // The null checker watches the card field and controls the next button's enabled state,
        // and the scan button is registered as a view it may hide, so the button starts visible
        // below.
        mNullChecker.addNeedCheckView(mCardId.getEditText());
        mCardId.getEditText().setTag("bindCard");
        mNullChecker.addNeedEnabledView(mNextBtn);
        mNextBtn.setOnClickListener(this);
        mNote.setOnClickListener(this);
        mNullChecker.addNeedCheckGoneView(mScanBtn);
        this.mScanBtn.setVisibility(View.VISIBLE);
        this.mScanBtn.setOnClickListener(this);
        mCardId.requestFocus();
        // The virtual keyboard replaces the system keyboard for the card field and is opened in
        // BANKCARD mode when the field is tapped.
        mVirtualKeyboardView.setNotUseSystemKeyBoard(mCardId.getEditText());
        mVirtualKeyboardView.setEditTextClick(mCardId.getEditText(), SPVirtualKeyBoardFlag.BANKCARD);
        // Spacing is applied to the card field, so every later read of its text strips spaces
        // before use.
        SPUtil.bankCardNumAddSpace(mCardId.getEditText());
        final String title = getBaseActivity().getString(R.string.wifipay_add_new_card);
        getBaseActivity().setTitleContent(title);
    }

    private void initListener() {
        mNextBtn.setOnClickListener(this);
    }

    // check card bin
    private void checkCardBin() {
        // Progress shown here is dismissed by handleCheckCardBinSuccess or handleCheckCardBinFail,
        // one of which runs from each callback path.
        showProgress();
        String cardId = mCardId.getText();
        // Spaces are removed before sending, e.g. "1234 5678 9012" becomes "123456789012".
        cardId = cardId.replace(" ", "");
        SPCheckBinReq request = new SPCheckBinReq();
        request.addParam("cardNo", cardId);
        request.addParam("bizCode",bindcardParams.getBizCode());
        SPINetCall call = request.buildNetCall();
        call.sendAsync(new SPGenericNetCallback<SPBindCardCheckBinResp>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                // Logs the start of the check with a source built from the token app id, bind-card
                // scene, a fixed "5.0.3" string and merchant id.
                SPBindCardEventDot.checkCardBin(getBaseActivity(), getBaseActivity().getClass().getSimpleName(),
                        SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(), bindcardParams.getBindCardScene()
                                , "5.0.3", bindcardParams.getMerchantId()));
            }

            @Override
            public void onSuccess(SPBindCardCheckBinResp object, Object tag) {
                // The reply is handled first, then its resultCode and resultMessage are logged
                // with the same source values.
                handleCheckCardBinSuccess(object);
                SPBindCardEventDot.checkCardBinResult(getBaseActivity(), getBaseActivity().getClass().getSimpleName(), object.resultCode
                        , object.resultMessage, SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(),
                                bindcardParams.getBindCardScene(), "5.0.3", bindcardParams.getMerchantId()));
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                handleCheckCardBinFail(error);
                SPBindCardEventDot.checkCardBinResult(getBaseActivity(), getBaseActivity().getClass().getSimpleName(), error.getCode()
                        , error.getMessage(), SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(),
                                bindcardParams.getBindCardScene(), "5.0.3", bindcardParams.getMerchantId()));
                // Every failure is handled here and logged, and true is returned for all of them,
                // unlike queryUserInfo which returns false for general network codes.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every click is tracked before the view id picks the action.
        SPAutoTrackApi.trackViewOnClick(v);
        if (v.getId() == R.id.wifipay_bindcard_btn_next) {//click next button
            SPBindCardEventDot.nextStep1(getBaseActivity(), getActivity().getClass().getSimpleName(),
                    SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(), bindcardParams.getBindCardScene()
                            , "5.0.3", bindcardParams.getMerchantId()));
            checkCardBin();

        } else if (v.getId() == R.id.wifipay_card_own_note) {//click note button
            alert(SPResourcesUtil.getString(R.string.wifipay_cardholders_that), SPResourcesUtil.getString(R.string.wifipay_band_card_note)
                    , SPResourcesUtil.getString(R.string.wifipay_alert_btn_i_know), new SPAlertDialog.onPositiveListener() {
                        @Override
                        public void onPositive() {
                        }
                    }, null, null);

        } else if (v.getId() == R.id.wifipay_bindcard_card_id_scan) {// click scan button
            SPBindCardEventDot.bindCardOcr(getBaseActivity(), getActivity().getClass().getSimpleName(),
                    SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(), bindcardParams.getBindCardScene()
                            , "5.0.3", bindcardParams.getMerchantId()));
            // check camera permission
            getPermission(Manifest.permission.CAMERA, new permissionCallBack() {
                @Override
                public void success() {
                    toScannerBankCard();
                }

                @Override
                public void failed() {
                    String appName = SPAppUtil.getAppName();
                    // When the app name is empty no toast is shown at all.
                    if (!TextUtils.isEmpty(appName)) {
                        String permissionDesc = "请在‘设置>权限管理" + appName + ">相机’中将权限设置为允许";
                        Toast.makeText(getActivity(), permissionDesc, Toast.LENGTH_SHORT).show();
                    }
                }
            }, 825638);
        }
    }


    private void handleCheckCardBinSuccess(Object object) {
        this.dismissProgress();
        if (object != null && object instanceof SPBindCardCheckBinResp) {// correct card Num
            res = (SPBindCardCheckBinResp) object;
            // A credit card (cardType "CR") is refused only in the deposit, transfer and withdraw
            // scenes; e.g. "CR" with scene DEPOSIT shows the unsupported alert and the user stays
            // here, while "CR" in any other scene continues.
            if ("CR".equals(res.resultObject.cardType) &&
                    (SPCashierType.DEPOSIT.getType().equals(bindcardParams.getBindCardScene()) ||
                            SPCashierType.TRANSFER.getType().equals(bindcardParams.getBindCardScene())||SPCashierType.WITHDRAW.getType().equals(bindcardParams.getBindCardScene()))) {
                this.alert(getResources().getString(R.string.wifipay_bindcard_un_support));//can't support credit card
                return;
            }
            final Bundle bundle = new Bundle();
            // Name and cert number are added only when the real-name query succeeded with a result
            // object.
            if (userInfo != null && userInfo.resultObject != null) {
                bundle.putString("trueName", userInfo.resultObject.trueName);
                bundle.putString("cerNumber", userInfo.resultObject.certNo);
            }
            // intent next page
            bundle.putString("bank_number", mCardId.getText().replace(" ", ""));
            bundle.putSerializable("cardbin", res);
            bundle.putSerializable("bindcardParams", bindcardParams);
            this.onSwitch(R.id.wifipay_fragment_identity_check, bundle);
        }
    }

    private boolean handleCheckCardBinFail(Object object) {
        this.dismissProgress();
        if (object != null && object instanceof SPError) {
            SPError error = (SPError) object;
            // Only the card-number error and the not-supported codes may carry a help link after
            // "|"; the text is split at the first "|", e.g. "abc|xyz" gives message "abc" and link
            // "xyz".
            if (SPResponseCode.CARDNO_ERROR.getCode().equals(error.getCode())
                    || SPResponseCode.NOT_SUPPORT_BIND_HPS.getCode().equals(error.getCode())) {
                String errorMsg = error.getMessage();
                if(errorMsg.contains("|")){
                    String url = errorMsg.substring(errorMsg.indexOf("|") + 1);
                    errorMsg = errorMsg.substring(0, errorMsg.indexOf("|"));
                    bindCardErrorResolvent(errorMsg, url);
                } else {
                    alert(errorMsg);
                }
                // Returns true only for those two codes; any other SPError is still shown as a
                // plain alert but returns false.
                return true;
            }else{
                alert(error.getMessage());
            }
        }

        return false;
    }

    // alert error resolvent
    private void bindCardErrorResolvent(String errorMsg, final String url) {
        this.alert(null, errorMsg, SPResourcesUtil.getString(R.string.wifipay_alert_btn_resolvent), new SPAlertDialog.onPositiveListener() {
            @Override
            public void onPositive() {
                toWebView(getBaseActivity(), url);

            }
        }, SPResourcesUtil.getString(R.string.wifipay_alert_btn_i_know), null);
    }

    // goto local browser
    private void toWebView(Activity activity, String url) {
        SPWebUtil.startLocalBrowser(activity, url);
    }

    // handle query user info
    public boolean handleRealName(Object object) {
        if (object != null) {
            if (object instanceof SPQueryRNInfoResp) {
                userInfo = (SPQueryRNInfoResp) object;
                if (userInfo.resultObject != null && !TextUtils.isEmpty(userInfo.resultObject.trueName)) {
                    this.mOwnContainer.setVisibility(View.VISIBLE);
                    this.mCardOwn.setText(userInfo.resultObject.trueName);
                    this.mCardOwn.setWPTextAppearance(R.style.wifipay_font_9a9a9a_45);
                    // The cert number is stored as tag wifipay_tag_1 on the owner field, where
                    // toScannerBankCard reads it back.
                    this.mCardOwn.setTag(R.id.wifipay_tag_1, userInfo.resultObject.certNo);
                    // The owner field is disabled so the server name cannot be edited.
                    this.mCardOwn.setEnabled(false);
                    this.mNote.setVisibility(View.VISIBLE);
                    return true;
                }
            } else {
                if (object instanceof SPError) {
                    // On an SPError the stored cert number is cleared and both the owner row and
                    // note are hidden.
                    mCardOwn.setTag(R.id.wifipay_tag_1, null);
                    mOwnContainer.setVisibility(View.GONE);
                    this.mNote.setVisibility(View.GONE);
                    return false;
                }
            }
        }

        return false;
    }

    public void toScannerBankCard() {
        // Copies the fragment's own arguments and adds bind-card parameters and owner data before
        // switching to the scanner.
        Bundle bundle = new Bundle(this.getArguments());
        bundle.putSerializable("bindcardParams", bindcardParams);
        // certNo is null when the real-name query gave no name or failed, since only
        // handleRealName sets the tag.
        bundle.putString("certNo", mCardOwn.getTag(R.id.wifipay_tag_1) == null ? null : (String) mCardOwn.getTag(R.id.wifipay_tag_1));
        bundle.putString("trueName", mCardOwn.getText());
        this.onSwitch(R.id.wifipay_fragment_scanner_bankcard, bundle);
    }
}
