/*
 * Asks for the six-digit pay password before the card-number step of binding a card. The safe
 * keyboard reports key presses to this fragment, which mirrors them into the six-box input, and
 * the input box reports completion back. With a successful encryption the keyboard's password is
 * verified by the server; success stores it on the SPBindCardActivity host and switches to the
 * card-number fragment, while failures show dialogs leading to retry, password retrieval or
 * closing the activity.
 */
package com.velvilor.wallet.bindcard.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.bindcard.activity.SPBindCardActivity;
import com.velvilor.wallet.bizbase.bean.SPResponseCode;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.bizbase.request.SPPwdVerifyReq;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPSafeKeyboard;
import com.velvilor.wallet.framework.widget.SPSixInputBox;
import com.velvilor.wallet.user.business.SPPreRetrievePP;

public class SPBindCardVerifyPasswordFragment extends SPBaseFragment implements SPSixInputBox.onCompletedListener,
		SPSafeKeyboard.onPasswordChanged, SPPreRetrievePP.onListener {

	private SPSixInputBox mInputBox;
	private SPSafeKeyboard mKeyboard;
	private SPBindCardParam bindcardParams;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets FLAG_SECURE on the window and keeps the soft input hidden, since digits come from
		// the safe keyboard.
		this.getBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		this.getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// Arguments must carry "bindcardParams"; it is forwarded unchanged by afterVerifySuccess.
		bindcardParams = (SPBindCardParam) getArguments().getSerializable("bindcardParams");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return this.setContentView(R.layout.wifipay_activity_password_bindcard_verify);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.mInputBox = (SPSixInputBox) view.findViewById(R.id.wifipay_pp_verify_safe_edit);
		this.mKeyboard = (SPSafeKeyboard) view.findViewById(R.id.wifipay_pp_verify_safe_keyboard);
		this.initView();
	}

	private void initView() {
		this.getBaseActivity().setTitleContent(this.getBaseActivity().getString(R.string.wifipay_single_pwd_title));
		this.mInputBox.setListener(this);
		this.mKeyboard.setListener(this);
	}

	@Override
	public void invokeKeyboard() {
		this.mKeyboard.show();
	}

	@Override
	public void deletePassword(boolean deleteAll) {
		// The input box follows the keyboard: deleteAll clears every box, otherwise one box is
		// removed.
		if (deleteAll) {
			this.mInputBox.deleteAll();
		} else {
			this.mInputBox.delete();
		}
	}

	@Override
	public void addPassword() {
		this.mInputBox.add();
	}

	@Override
	public void onCompleted(final boolean crypto, String pwd_en, String pwd) {
		this.runOnUiThreadSafely(new Runnable() {
			@Override
			public void run() {
				// When encryption failed the entry is cleared and an alert is shown instead of
				// sending a request.
				if (crypto) {
					verifyPP();
				} else {
					cleanPwd();
					alert(SPResourcesUtil.getString(R.string.wifipay_pwd_crypto_error));
				}
			}
		});
	}

	@Override
	public void onCompletedAdd() {
		// Progress shown when the last digit is added is dismissed in handleVerifyPwd.
		this.showPayProgress();
	}

	protected void verifyPP() {
		SPPwdVerifyReq request = new SPPwdVerifyReq();
		// The password is taken from the keyboard, not from the values passed to onCompleted, and
		// sent with an empty "extJson".
		request.addParam("payPwd", this.mKeyboard.getPassword());
		request.addParam("extJson", "");
		SPINetCall call = request.buildNetCall();
		call.sendAsync(new SPGenericNetCallback<SPBaseNetResponse>() {
			@Override
			public void onSuccess(SPBaseNetResponse object, Object tag) {
				handleVerifyPwd(object);
			}

			@Override
			public boolean onFail(SPError object, Object tag) {
				// General network error codes return false without calling handleVerifyPwd; other
				// errors are handled there and return true.
				if (SPNetHelper.getGeneralNetErrorCodeList().contains(object.getCode())) {
					return false;
				} else {
					handleVerifyPwd(object);
					return true;
				}
			}
		});
	}


	public void handleVerifyPwd(Object object) {
		this.dismissProgress();
		if (object != null) {
			if (object instanceof SPBaseNetResponse) {
				// The host activity must be SPBindCardActivity, or this cast throws; the verified
				// password is stored there before moving on.
				SPBindCardActivity activity=(SPBindCardActivity)getBaseActivity();
				activity.setPwd(mKeyboard.getPassword());
				afterVerifySuccess();
			} else {
				if (object instanceof SPError) {
					SPError error = (SPError) object;
					// A locked password gets the dialog whose negative button closes the activity;
					// any other error gets the retry dialog.
					if (!SPResponseCode.PAY_PWD_LOCKED.getCode().equals(error.getCode())) {
						this.showVerifyError(error.getMessage());
					} else {
						this.showPwdLocked(error.getMessage());
					}
				}
			}
		}

	}


	private void afterVerifySuccess() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("bindcardParams",bindcardParams);
		this.onSwitch(R.id.wifipay_fragment_card_number, bundle);
	}

	private void showPwdLocked(String message) {
		alertView("", message,
				SPResourcesUtil.getString(R.string.wifipay_forget_pwd), new SPAlertDialog.onPositiveListener() {
					@Override
					public void onPositive() {
						cleanPwd();
						retrievePayPwd();
					}
				}, SPResourcesUtil.getString(R.string.wifipay_alert_btn_i_know), new SPAlertDialog.onNegativeListener() {
					@Override
					public void onNegative() {
						// Dismissing the locked dialog finishes the whole activity.
						getBaseActivity().finish();
					}
				}, false, null);
	}

	private void showVerifyError(String message) {
		alertView("", message,
				SPResourcesUtil.getString(R.string.wifipay_forget_pwd), new SPAlertDialog.onPositiveListener() {
					@Override
					public void onPositive() {
						cleanPwd();
						retrievePayPwd();
					}
				}, SPResourcesUtil.getString(R.string.wifipay_common_repeat), new SPAlertDialog.onNegativeListener() {
					@Override
					public void onNegative() {
						// Retry just clears the entered digits so the user can type again.
						cleanPwd();
					}
				}, false, null);
	}

	private void cleanPwd() {
		// Clears all digits, which through deletePassword also empties the input box, then resets
		// the keyboard.
		mKeyboard.deletePassword(true);
		mKeyboard.init();
	}

	private void retrievePayPwd() {
		SPPreRetrievePP retrievePP = new SPPreRetrievePP(this.getBaseActivity(), this);
		retrievePP.check();
	}

	@Override
	public void afterCheck() {
		// Once the retrieval check reports back, the bind-card activity is finished.
		this.getBaseActivity().finish();
	}
}
