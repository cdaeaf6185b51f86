/*
 * Collects the cardholder's name, ID number and phone for a bank card whose BIN lookup result and
 * number arrive as fragment arguments, then pre-signs the card and opens SMS verification. getData
 * reads the arguments in onCreate and again whenever the fragment is shown. initView then picks
 * which inputs are visible and required from the bind-card scene, the known true name and the
 * known ID number. Tapping next runs the local ID checks in checkCardAndMobile and sends an
 * SPPreSignReq. Both the success and failure callbacks go through handleCheckAndSendSms, which
 * either starts SPSMSValidatorActivity with the card details or shows the error.
 */
package com.velvilor.wallet.bindcard.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.core.util.SPStringUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.bindcard.activity.SPBindCardActivity;
import com.velvilor.wallet.bindcard.activity.SPSMSValidatorActivity;
import com.velvilor.wallet.bindcard.adapter.SPProtocolAdapter;
import com.velvilor.wallet.bindcard.bean.BindCardPreSignResp;
import com.velvilor.wallet.bindcard.bean.SPBankProtocolBO;
import com.velvilor.wallet.bindcard.request.SPPreSignReq;
import com.velvilor.wallet.bindcard.respone.SPBindCardCheckBinResp;
import com.velvilor.wallet.bindcard.utils.SPBindCardEventDot;
import com.velvilor.wallet.bindcard.utils.SPUtilBankList;
import com.velvilor.wallet.bizbase.helper.SPHostAppHelper;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;
import com.velvilor.wallet.bizbase.other.SPStringManager;
import com.velvilor.wallet.bizbase.response.SPHomeConfigResp;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.framework.utils.SPTextCheckWatcher;
import com.velvilor.wallet.framework.utils.SPTransferScrollUtil;
import com.velvilor.wallet.framework.utils.SPUtil;
import com.velvilor.wallet.framework.widget.SPCheckBox;
import com.velvilor.wallet.framework.widget.SPEditTextView;
import com.velvilor.wallet.framework.widget.SPTwoTextView;
import com.velvilor.wallet.framework.widget.virtualkeyboard.SPVirtualKeyBoardFlag;
import com.velvilor.wallet.framework.widget.virtualkeyboard.SPVirtualKeyboardView;
import com.velvilor.wallet.home.utils.SPCacheUtil;

import java.util.ArrayList;

/**
 * 绑卡编辑姓名身份证信息fragment
 */
public class SPBindCardIdentityFragment extends SPBaseFragment implements View.OnClickListener, SPEditTextView.ITextChangedListener {
    private SPTwoTextView mCardInfo;
    private SPEditTextView mOwnId;
    private SPTwoTextView mIdentity;
    private LinearLayout mIdentity_note;
    private SPEditTextView mOwnName;
    private View mRlName;
    private ScrollView mScrollView;
    private SPEditTextView mOwnPhone;
    private TextView mPromptBtn;
    private Button mNextBtn;
    private TextView mNote;
    private String mTrueName;
    private View mNameNote, mPhoneNote;
    private String mBankNumber;
    private SPCheckBox mAgreePro;
    /**
     * BIN lookup result from the "cardbin" argument; its bankName, bankCode and cardType feed the
     * card label, the pre-sign request and the SMS screen extras, so it must be non-null before
     * initView runs.
     */
    private SPBindCardCheckBinResp resp;
    /**
     * ID number passed in as "cerNumber"; when non-empty, the ID input is filled and hidden
     * instead of being asked for.
     */
    private String mCertNo;
    private SPVirtualKeyboardView mVirtualKeyboardView;
    private View mBottomSpace;
    private SPTransferScrollUtil mTransferScroll;//用于当弹出键盘时使整个页面上移
    /**
     * Protocols to list in the agreement dialog; showProtocolDialog replaces a null or empty list
     * with a one-item default and keeps it in this field.
     */
    private ArrayList<SPBankProtocolBO> userProtocolList;
    private SPBindCardParam bindcardParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Clearing FLAG_SECURE on the host window allows this screen to be captured or shown in
        // recents; it is done on the activity's window, so it affects the whole host activity.
        getBaseActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        // Arguments are read here, before any view exists, because initView depends on
        // bindcardParams, resp, mTrueName and mCertNo.
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setContentView(R.layout.wifipay_fragment_new_card_detail);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCardInfo = (SPTwoTextView) view.findViewById(R.id.wifipay_bindcard_card_info);
        mOwnId = (SPEditTextView) view.findViewById(R.id.wifipay_bindcard_card_own_id);
        mIdentity = (SPTwoTextView) view.findViewById(R.id.wifipay_bindcard_identity_card);
        mIdentity_note = (LinearLayout) view.findViewById(R.id.wifipay_bindcard_identity_card_note);
        mOwnName = (SPEditTextView) view.findViewById(R.id.wifipay_bindcard_card_own_name);
        mOwnPhone = (SPEditTextView) view.findViewById(R.id.wifipay_bindcard_card_own_phone);
        mPromptBtn = (TextView) view.findViewById(R.id.wifipay_pp_prompt_text);
        mNextBtn = (Button) view.findViewById(R.id.wifipay_bindcard_btn_next);
        mPromptBtn.setText(SPStringManager.getInstance().getString("wifipay_pay_prompt"));
        SPThemeHelper.setButtonBackGround(mNextBtn);
        SPThemeHelper.setButtonTextColor(mNextBtn);
        mNote = (TextView) view.findViewById(R.id.wifipay_bankcard_bottom_note);
        mNameNote = view.findViewById(R.id.wifipay_bindcard_name_note);
        mPhoneNote = view.findViewById(R.id.wifipay_bindcard_phone_note);
        mRlName = view.findViewById(R.id.wifipay_bindcard_rlname_note);
        mAgreePro = (SPCheckBox) view.findViewById(R.id.wifipay_agree_protocol);
        mVirtualKeyboardView = (SPVirtualKeyboardView) view.findViewById(R.id.wifipay_bottom_virtual_keyboard);
        mBottomSpace = view.findViewById(R.id.wifipay_transfer_bottom_space);
        mScrollView = (ScrollView) view.findViewById(R.id.wifipay_new_card_detail_scroll_view);
        // setSpaceHeight stores the spacer height that initView later applies through
        // getSpaceHeight when the bottom space is not zeroed.
        mTransferScroll = new SPTransferScrollUtil(getBaseActivity());
        mTransferScroll.setSpaceHeight();
        // Name and ID inputs are registered with setEditTextHide, while the phone input skips the
        // system keyboard and opens the virtual keyboard in BANKCARD mode when tapped.
        mVirtualKeyboardView.setEditTextHide(mOwnName.getEditText());
        mVirtualKeyboardView.setEditTextHide(mOwnId.getEditText());
        mVirtualKeyboardView.setNotUseSystemKeyBoard(mOwnPhone.getEditText());
        mVirtualKeyboardView.setEditTextClick(mOwnPhone.getEditText(), SPVirtualKeyBoardFlag.BANKCARD);
        mNextBtn.setOnClickListener(this);
        mNameNote.setOnClickListener(this);
        mPhoneNote.setOnClickListener(this);
        initView();
    }

    private void initView() {
        // The watcher enables the next button only while every registered edit text is non-empty
        // and the agreement checkbox is checked, so which fields are added below decides what is
        // required.
        SPTextCheckWatcher mWatcher = new SPTextCheckWatcher(mNextBtn);//非空和enable的监听者
        mWatcher.addCheckBox(mAgreePro);//监听checkbox状态
        mIdentity.setTextColor(getResources().getColor(R.color.wifipay_color_576b95));
        // The "tel" tag is set by hand so the phone field can be told apart from the other watched
        // inputs.
        mOwnPhone.getEditText().setTag("tel");//这里需要手动设置标志位
        mWatcher.addEditText(mOwnPhone.getEditText(), mPhoneNote);

        //获取真实姓名并显示
        if ("forget_password".equals(bindcardParams.getBindCardScene())) {//忘记密码，重置支付密码流程
            // In the forget_password scene the user always types both name and ID, so both are
            // required and the ID input switches to the virtual keyboard in ID mode; the hint
            // shows the tail of the stored true name from SPUtil.getTruenameEnd.
            mRlName.setVisibility(View.VISIBLE);
            mIdentity_note.setVisibility(View.GONE);
            mOwnId.setVisibility(View.VISIBLE);
            mWatcher.addEditText(mOwnName.getEditText(), mNameNote);
            mWatcher.addEditText(mOwnId.getEditText());
            mOwnId.setHint(getResources().getString(R.string.wifipay_hint_credentials_number));
            mOwnName.setHint(getResources().getString(R.string.wifipay_hint_card_realname, SPUtil.getTruenameEnd(mTrueName)));
            mOwnName.requestFocus();
            mOwnName.setLineShow(false);
            mTransferScroll.setBottomSpace(mBottomSpace, 0);
            mVirtualKeyboardView.setNotUseSystemKeyBoard(mOwnId.getEditText());
            mVirtualKeyboardView.setEditTextClick(mOwnId.getEditText(), SPVirtualKeyBoardFlag.ID);
        } else {
            if (!TextUtils.isEmpty(mTrueName)) {//已有部分信息
                // A known true name is filled in and its row hidden, so the name is not added to
                // the watcher and focus moves to the phone field.
                mOwnName.setText(mTrueName);
                mRlName.setVisibility(View.GONE);
                mOwnPhone.requestFocus();
                mOwnPhone.setLineShow(false);
                mTransferScroll.setBottomSpace(mBottomSpace, mTransferScroll.getSpaceHeight());
            } else {
                mWatcher.addEditText(mOwnName.getEditText(), mNameNote);
                mRlName.setVisibility(View.VISIBLE);
                mIdentity_note.setVisibility(View.GONE);
                mOwnName.setLineShow(false);
                mOwnName.requestFocus();
                mTransferScroll.setBottomSpace(mBottomSpace, 0);
                mVirtualKeyboardView.setNotUseSystemKeyBoard(mOwnId.getEditText());
                mVirtualKeyboardView.setEditTextClick(mOwnId.getEditText(), SPVirtualKeyBoardFlag.ID);
            }
            if (!TextUtils.isEmpty(mCertNo)) {//已有身份证信息
                // A known ID is filled in and hidden, and left out of the watcher so it is not
                // required; otherwise the visible ID input becomes required.
                mOwnId.setText(mCertNo);
                mOwnId.setVisibility(View.GONE);
            } else {
                mOwnId.setVisibility(View.VISIBLE);
                mWatcher.addEditText(mOwnId.getEditText());
            }
        }
        // Credit cards override the line and spacer choices made above, whatever the scene: both
        // lines are shown and the bottom space is zero.
        if (isCreditCard()) {
            mOwnPhone.setLineShow(true);
            mOwnName.setLineShow(true);
            mTransferScroll.setBottomSpace(mBottomSpace, 0);
        }
        setNoteMsg();
        mNextBtn.setOnClickListener(this);
        mPromptBtn.setOnClickListener(this);
        StringBuffer cardStr = new StringBuffer();
        // Label is the bank name plus a localized card kind, for example a bank name followed by a
        // space and the credit card string when cardType is "CR".
        cardStr.append(resp.resultObject.bankName);
        if (isCreditCard()) {
            cardStr.append(" ");
            cardStr.append(getString(R.string.wifipay_credit_card));
        } else {
            cardStr.append(" ");
            cardStr.append(getString(R.string.wifipay_debit_card));
        }
        mCardInfo.setText(cardStr.toString());
        //虚拟键盘弹出时填充底部控件，使其可以移动到虚拟键盘上方，且改变键盘点击事件先发送给软键盘
        mTransferScroll.listenerVirtualKeyboardVisible(mVirtualKeyboardView, mScrollView, mTransferScroll.getSpaceHeight(), mBottomSpace);
        // Only a cached config whose signProtocolCheck equals "1" pre-checks the agreement box;
        // any other value unchecks it, and a missing config leaves the box as it was.
        SPHomeConfigResp cacheConfigResp = SPCacheUtil.getInstance().getConfig();
        if (cacheConfigResp != null && cacheConfigResp.resultObject != null) {
            String isCheck = cacheConfigResp.resultObject.signProtocolCheck;
            if (!TextUtils.isEmpty(isCheck) && "1".equals(isCheck)) {
                mAgreePro.setCheckStatus(true);
            } else {
                mAgreePro.setCheckStatus(false);
            }
        }
        // User info from the params overwrites the ID and name text set by the branches above, and
        // moves focus to the phone field.
        if (bindcardParams.getUserInfo() != null) {
            mOwnId.setText(bindcardParams.getUserInfo().getIdcard());
            mOwnName.setText(bindcardParams.getUserInfo().getName());
            mOwnPhone.requestFocus();
        }
        String title = getBaseActivity().getString(R.string.wifipay_add_new_card);
        getBaseActivity().setTitleContent(title);
        getBaseActivity().setTitleRightVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void getData() {
        // Requires arguments to be set; a missing key yields null for that field, and a null
        // "cardbin" or "bindcardParams" fails later in initView.
        userProtocolList = (ArrayList<SPBankProtocolBO>) getArguments().getSerializable("user_protocol");
        mTrueName = getArguments().getString("trueName");
        mBankNumber = getArguments().getString("bank_number");
        resp = (SPBindCardCheckBinResp) getArguments().getSerializable("cardbin");
        mCertNo = getArguments().getString("cerNumber");
        bindcardParams = (SPBindCardParam) getArguments().get("bindcardParams");
    }

    private boolean isCreditCard() {
        // Only a cardType of "CR", in any case, counts as credit; any other value, including null,
        // is treated as a debit card.
        return ("CR".equalsIgnoreCase(resp.resultObject.cardType));
    }

    @Override
    public void onClick(View view) {
        SPAutoTrackApi.trackViewOnClick(view);
        if (view.getId() == R.id.wifipay_bindcard_btn_next) {
            // The next button logs a step event with the bind-card source built from the token app
            // id, scene and merchant id before starting validation and the request.
            SPBindCardEventDot.nextStep2(getBaseActivity(), getActivity().getClass().getSimpleName(),
                    SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(),
                            bindcardParams.getBindCardScene(), "5.0.3", bindcardParams.getMerchantId()));
            doNextAction();
        } else if (view.getId() == R.id.wifipay_pp_prompt_text) {
            showProtocolDialog();
        } else if (view.getId() == R.id.wifipay_bindcard_name_note) {
            alert(SPResourcesUtil.getString(R.string.wifipay_cardholders_that),
                    SPResourcesUtil.getString(R.string.wifipay_band_card_note),
                    SPResourcesUtil.getString(R.string.wifipay_alert_btn_i_know), null, null, null);
        } else if (view.getId() == R.id.wifipay_bindcard_phone_note) {
            // The phone help dialog shows an inflated layout as its body rather than a plain
            // message.
            View msgView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.wifipay_mobile_phone_description, null);
            alertView(SPResourcesUtil.getString(R.string.wifipay_phone_numble_that),
                    SPResourcesUtil.getString(R.string.wifipay_alert_btn_i_know), null, msgView);
        }
    }

    private void doNextAction() {
        // Progress is shown first; checkCardAndMobile dismisses it itself when validation fails,
        // otherwise handleCheckAndSendSms dismisses it when the request finishes.
        showProgress();
        if (checkCardAndMobile()) {
            return;
        }
        SPPreSignReq req = new SPPreSignReq();
        req.addParam("bankCode", resp.resultObject.bankCode);
        req.addParam("cardNo", mBankNumber);
        req.addParam("cardType", resp.resultObject.cardType);
        // Spaces are stripped from the typed name, so "A B" is sent as "AB"; ID and mobile are
        // sent as read from their fields.
        req.addParam("trueName", mOwnName.getText().replaceAll(" ", ""));
        req.addParam("certNo", mOwnId.getText());
        req.addParam("mobile", mOwnPhone.getText());

        SPINetCall call = req.buildNetCall();
        // The async call logs a pre-sign event before sending and a result event after either
        // outcome, passing the response or SPError code and message.
        call.sendAsync(new SPGenericNetCallback<BindCardPreSignResp>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                SPBindCardEventDot.preSign(getBaseActivity(), getBaseActivity().getClass().getSimpleName(),
                        SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(), bindcardParams.getBindCardScene(), "5.0.3",
                                bindcardParams.getMerchantId()));
            }

            @Override
            public void onSuccess(BindCardPreSignResp response, Object tag) {
                handleCheckAndSendSms(response);
                SPBindCardEventDot.presignResult(getBaseActivity(), getBaseActivity().getClass().getSimpleName(), response.resultCode, response.resultMessage,
                        SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(), bindcardParams.getBindCardScene(), "5.0.3",
                                bindcardParams.getMerchantId()));
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                // Failures are routed through the same handler as successes so progress is
                // dismissed and the error message is shown in one place.
                handleCheckAndSendSms(e);
                SPBindCardEventDot.presignResult(getBaseActivity(), getBaseActivity().getClass().getSimpleName(), e.getCode(),
                        e.getMessage(), SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(),
                                bindcardParams.getBindCardScene(), "5.0.3", bindcardParams.getMerchantId()));
                return true;
            }
        });
    }

    /**
     * Accepts either a BindCardPreSignResp or an SPError; null or any other type only dismisses
     * progress.
     */
    private void handleCheckAndSendSms(Object object) {
        dismissProgress();
        if (object != null) {
            if (object instanceof BindCardPreSignResp) {
                BindCardPreSignResp result = (BindCardPreSignResp) object;
                // The cast needs the host to be SPBindCardActivity; the activity keeps the bank
                // name, number and ID for later steps of the flow.
                SPBindCardActivity activity = (SPBindCardActivity) getBaseActivity();
                activity.setBankName(resp.resultObject.bankName);
                activity.setBankNum(mBankNumber);
                activity.setCerNo(mCertNo);
                //进入短信验证
                Intent intent = new Intent(getBaseActivity(), SPSMSValidatorActivity.class);
                // requestNo from the pre-sign response ties the SMS check to this request;
                // trueName and cerNO come from the fragment's argument values, not from the typed
                // fields.
                intent.putExtra("requestNo", result.resultObject.requestNo);
                intent.putExtra("mobile", mOwnPhone.getText().trim());
                intent.putExtra("trueName", mTrueName);
                intent.putExtra("bank_code", resp.resultObject.bankCode);
                intent.putExtra("bank_num", mBankNumber);
                intent.putExtra("cerNO", mCertNo);
                intent.putExtra("bank_name", resp.resultObject.bankName);
                intent.putExtra("bank_type", resp.resultObject.cardType);
                intent.putExtra("bindcardParams", bindcardParams);
                startActivity(intent);
            } else if (object instanceof SPError) {
                SPError error = (SPError) object;
                alert(error.getMessage());
            }
        }
    }

    /**
     * Returns true when input is invalid and the request must not be sent; checks run only while
     * the ID note is visible, which initView hides in the forget_password scene and when no true
     * name is known.
     */
    private boolean checkCardAndMobile() {
        boolean result = false;
        if (mIdentity_note.getVisibility() == View.VISIBLE) {
            //如果有身份证需要校验身份证
            if (!SPStringUtil.checkIDCard(mOwnId.getText())) {
                mOwnId.setTextChangedListener(this);
                mNote.setText(SPResourcesUtil.getString(R.string.wifipay_bankcard_id_card_error));
                mNote.setTextColor(getResources().getColor(R.color.wifipay_color_ff0101));
                result = true;
            }
            // Age is computed even when the format check already failed; under 16 or over 80
            // replaces the note with an age error. For a malformed ID giving age 30, result is
            // already true, so the format error text stays and setNoteMsg is skipped.
            int iAge = SPUtilBankList.getAgeByIDNumber(mOwnId.getText());
            if (iAge < 16) {
                mNote.setText(SPResourcesUtil.getString(R.string.wifipay_bankcard_id_card_age_16_error));
                mNote.setTextColor(getResources().getColor(R.color.wifipay_color_ff0101));
                result = true;
            }
            else if(iAge>80){
                mNote.setText(SPResourcesUtil.getString(R.string.wifipay_bankcard_id_card_age_80_error));
                mNote.setTextColor(getResources().getColor(R.color.wifipay_color_ff0101));
                result = true;
            }
            else if (!result) {
                setNoteMsg();
            }
        } else {
            // With no ID check to run, the note is reset to its normal grey text and the request
            // goes ahead.
            setNoteMsg();
        }
        if (result) {
            dismissProgress();
        }
        return result;
    }

    /**
     * Restores the grey helper note, which also clears any red error left by checkCardAndMobile.
     */
    private void setNoteMsg() {
        String telMessage;
        //设置是否显示手机号提示信息
        if ("set_password".equals(bindcardParams.getBindCardScene())) {
            telMessage = SPResourcesUtil.getString(R.string.wifipay_bankcard_message_note);
        } else {
            //绑卡，是否提示非本人手机
            if (TextUtils.isEmpty(mTrueName)) {//姓名为空，则显示第一条提示
                telMessage = SPResourcesUtil.getString(R.string.wifipay_bankcard_onlyself_note);
                mNote.setText(telMessage);
            } else {
                telMessage = SPResourcesUtil.getString(R.string.wifipay_bankcard_message_note);
            }
        }
        mNote.setText(telMessage);
        mNote.setTextColor(getResources().getColor(R.color.wifipay_color_999999));
    }

    @Override
    public void onTextChanged(SPEditTextView view, String text) {
    }

    public void onBackClick() {
        // Back switches to the card number fragment with no arguments and hides the soft keyboard.
        onSwitch(R.id.wifipay_fragment_card_number, null);
        SPUtil.hideKeyset(getBaseActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, the arguments are reread and initView runs
        // again so the form reflects any new card or scene.
        if (!hidden) {//fragment从不可见切换为可见时重新读取参数并刷新界面
            getData();
            initView();
        }
    }

    private void showProtocolDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.protocol_dialog_style);
        final AlertDialog alertDialog = builder.create();
        // The dialog is shown before its window content is replaced with the protocol list view.
        alertDialog.show();
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.wifipay_view_protocol, null);
        ListView protocolList = (ListView) dialogView.findViewById(R.id.lv_user_protocol);

        // When no protocols were passed in, a single default entry is built whose URL depends on
        // SPHostAppHelper.isLxOrZx and whose title comes from the string manager.
        if (userProtocolList == null || userProtocolList.size() <= 0) {
            userProtocolList = new ArrayList<SPBankProtocolBO>();
            SPBankProtocolBO bankProtocolBO = new SPBankProtocolBO();
            if(SPHostAppHelper.isLxOrZx()) {
                bankProtocolBO.setUrl("https://agreement.example/protocol/lxagreement.html");
            } else {
                bankProtocolBO.setUrl("https://static.example/annstatic/inst.html");
            }
            bankProtocolBO.setTitle(SPStringManager.getInstance().getString("wifipay_protocol_user_title"));
            userProtocolList.add(bankProtocolBO);
        }

        protocolList.setAdapter(new SPProtocolAdapter(getActivity(),
                userProtocolList));

        protocolList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int
                    position, long id) {
                SPAutoTrackApi.trackListView(parent,view,position);
                // A null entry or an empty URL does nothing and leaves the dialog open; otherwise
                // the URL opens in the local browser and the dialog closes.
                if (userProtocolList.get(position) != null) {
                    String url = userProtocolList.get(position).getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        SPWebUtil.startLocalBrowser(getBaseActivity(),url); // 打开协议页面
                        alertDialog.dismiss();
                    }
                }
            }
        });
        alertDialog.getWindow().setContentView(dialogView);
    }


}
