/*
 * Asks the user for an ID card number, typed on an in-app virtual keyboard instead of the system
 * keyboard, and checks it with the server while it is typed. afterTextChanged decides when a check
 * is sent, throttled through mCurrentTimeMillis, and checkIdCard sends it. On success, checkIdCard
 * starts the password-setting flow with the request number from the response. That flow's outcome
 * becomes the activity result (REQUEST_CODE_SET_PASSWORD or REQUEST_CODE_CANCEL_SET_PASSWORD) and
 * the activity finishes. Leaving by the back key, back press or the title's left button reports a
 * cancel.
 */
package com.velvilor.wallet.home.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.widget.SPTextView;
import com.velvilor.wallet.framework.widget.SPValidatorInputView;
import com.velvilor.wallet.framework.widget.virtualkeyboard.SPVirtualKeyBoardFlag;
import com.velvilor.wallet.framework.widget.virtualkeyboard.SPVirtualKeyboardView;
import com.velvilor.wallet.home.request.SPValidatorIdCardReq;
import com.velvilor.wallet.home.response.SPVerifyIDCardResp;
import com.velvilor.wallet.pay.business.SPpayConstants;
import com.velvilor.wallet.pay.pay.service.SPSetPasswordService;

public class SPValidatorIDCardActivity extends SPBaseActivity implements TextWatcher, Handler.Callback {

    private EditText mInputEdit;
    private SPVirtualKeyboardView mVirtualKeyboardView;
    private LinearLayout mMessageNote;
    private SPTextView mMessage;
    /**
     * Time in ms since the epoch when the last check was sent; written only in afterTextChanged.
     */
    private long mCurrentTimeMillis = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_validate_idcard);
        setTitleContent(SPResourcesUtil.getString(R.string.wifipay_idcard_title));

        initView();
    }

    private void initView() {
        // The view is cast to SPValidatorInputView but kept as an EditText, which is all the rest
        // of the class uses.
        mInputEdit = (SPValidatorInputView) findViewById(R.id.wifipay_idcard_safe_edit);
        mVirtualKeyboardView = (SPVirtualKeyboardView) findViewById(R.id.wifipay_bottom_virtual_keyboard);
        // Binds the virtual keyboard to the field in its ID mode and turns off the system keyboard
        // for that field.
        mVirtualKeyboardView.setEditTextClick(mInputEdit, SPVirtualKeyBoardFlag.ID);
        mVirtualKeyboardView.setNotUseSystemKeyBoard(mInputEdit);
        mInputEdit.addTextChangedListener(this);

        mMessageNote = (LinearLayout) findViewById(R.id.wifipay_idcard_message_note);
        mMessage = (SPTextView) findViewById(R.id.wifipay_idcard_message);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        final String idCard = s.toString();
        // An X among fewer than six characters shows the note. For example, "1X" shows it, while
        // "123456X" goes on to the length check. Only an uppercase X is tested.
        if (idCard.length() < 6 && idCard.contains("X")) {
            mMessageNote.setVisibility(View.VISIBLE);
            mMessage.setText(getString(R.string.wifipay_idcard_message_note));
        } else {
            // One to five characters without an X hide the note. An empty field matches no branch,
            // so a note shown earlier stays visible.
            if (idCard.length() > 0 && idCard.length() < 6) {
                mMessageNote.setVisibility(View.GONE);
            } else if (idCard.length() >= 6) {
                // 一秒内只校验一次
                long temp = System.currentTimeMillis();
                // Sends at most one check per 1000 ms, except for a whole 18-character number,
                // which is always checked. The first check always goes out because the stored
                // time starts at 0. For example, a seventh character typed 400 ms after the sixth
                // is not checked.
                if (temp - mCurrentTimeMillis > 1000 || idCard.length() == 18) {
                    // The time is stored before the request goes out, so the one-second window
                    // counts from sending, not from the answer. Each check sends the whole text
                    // typed so far.
                    mCurrentTimeMillis = temp;
                    checkIdCard(idCard);
                }
            }
        }
    }

    private void checkIdCard(final String idCard) {
        SPValidatorIdCardReq validatorIdCardReq = new SPValidatorIdCardReq();
        validatorIdCardReq.addParam("idCard", idCard);
        final SPINetCall netCall = validatorIdCardReq.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<SPVerifyIDCardResp>() {
            @Override
            public void onBefore(Object userTag) {
                super.onBefore(userTag);
                // The progress shown here is dismissed in onAfter, which runs after either success
                // or failure.
                showPayProgress();
            }

            @Override
            public void onSuccess(final SPVerifyIDCardResp response, Object userTag) {
                // 接口调用成功
                if (response != null) {
                    SPSetPasswordService spSetPassWordService = new SPSetPasswordService();
                    // The request number from the check is handed to the password flow, which is
                    // started with this activity as its host.
                    spSetPassWordService.setRequestNo(response.resultObject.requestNo);
                    spSetPassWordService.startSetPassWordInner(SPValidatorIDCardActivity.this, new SPSetPasswordService.SPISetPassWordResultCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            //成功
                            Intent intent = new Intent();
                            // The result code tells the caller whether a password was set; the
                            // Intent carries no extras.
                            setResult(SPpayConstants.REQUEST_CODE_SET_PASSWORD, intent);
                            finish();
                        }

                        @Override
                        public void onError(SPError error) {
                            //失败
                            Intent intent = new Intent();
                            setResult(SPpayConstants.REQUEST_CODE_CANCEL_SET_PASSWORD, intent);
                            finish();
                        }
                    });
                }
            }

            @Override
            public boolean onFail(SPError error, Object userTag) {
                // A failed check shows the server's message in the same note used for the X hint.
                mMessageNote.setVisibility(View.VISIBLE);
                mMessage.setText(error.getMessage());
                return false;
            }

            @Override
            public void onAfter(Object userTag) {
                super.onAfter(userTag);
                dismissProgress();
            }
        });

    }

    @Override
    public boolean handleMessage(Message msg) {

        // Any message clears the input and is reported as handled.
        mInputEdit.setText("");
        return true;
    }

    @Override
    public boolean onTitleLeftClick() {
        onBackClick();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then onBackClick sets the cancel result and calls
        // finish.
        super.onBackPressed();
        onBackClick();
    }

    public void onBackClick() {
        // Leaving without a verified card reports REQUEST_CODE_CANCEL_SET_PASSWORD, the same code
        // as a failed password flow.
        setResult(SPpayConstants.REQUEST_CODE_CANCEL_SET_PASSWORD);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also reports a cancel here, and the default key handling still runs
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
        }
        return super.onKeyDown(keyCode, event);
    }
}
