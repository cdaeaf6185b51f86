/*
 * Shows two modal input dialogs over the transfer amount screen. The first asks the user to type
 * the first character of the payee's name to confirm the payee, and the second edits an optional
 * transfer note. Both build an SPAlertDialog and call show() first, then inflate and attach a
 * custom view, widen the window to 80% of the screen, and open the soft keyboard shortly after
 * focusing the text field. A confirmed name match is reported through CheckResultListener, and a
 * mismatch offers a retry that reopens the name dialog.
 */
package com.velvilor.wallet.charge_transfer_withdraw.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.velvilor.wallet.R;
import com.velvilor.wallet.charge_transfer_withdraw.ui.SPTransferAmountInputActivity;
import com.velvilor.wallet.framework.widget.SPAlertDialog;

import java.util.Timer;
import java.util.TimerTask;

public class SPTransferDialog {

    /**
     * Host screen that supplies strings, toasts, alerts, view inflation and the window manager;
     * when it is null the two public dialog methods return without showing anything.
     */
    private SPTransferAmountInputActivity mTransferActivity;
    /**
     * Text field of the most recently opened note dialog; the confirm handler reads it when
     * pressed, by which time it has been assigned.
     */
    private EditText mInputExplain;
    /**
     * Text field of the most recently opened name dialog, read by that dialog's confirm handler.
     */
    private EditText mInputSurname;
    /**
     * Must be set through setListener before the user confirms a matching name, because check
     * calls it directly.
     */
    private CheckResultListener listener;

    public SPTransferDialog(SPTransferAmountInputActivity transferActivity) {
        mTransferActivity = transferActivity;
    }

    /**
     * payeeName must have at least one character. The dialog shows it from the second character
     * on, and the trimmed input must equal exactly its first character: for "ABC" the dialog shows
     * "BC" and only "A" passes.
     */
    public void clickCheck(final String payeeName, final TextView check) {
        if (mTransferActivity == null) {
            return;
        }

        SPAlertDialog dialog = new SPAlertDialog.Builder(mTransferActivity).createAlert();
        dialog.setButtonPositiveText(getString(R.string.wifipay_common_confirm));
        dialog.setPositiveListener(new SPAlertDialog.onPositiveListener() {
            @Override
            public void onPositive() {
                // Blank input ends the handler without checking, reporting or opening the retry
                // alert.
                if (TextUtils.isEmpty(mInputSurname.getText().toString().trim()))
                    return;
                check(TextUtils.equals(mInputSurname.getText().toString().trim(), payeeName.substring(0, 1)), check, payeeName);
            }
        });
        dialog.setButtonNegativeText(getString(R.string.wifipay_common_cancel));
        dialog.setNegativeListener(new SPAlertDialog.onNegativeListener() {
            @Override
            public void onNegative() {
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setCancelable(false);

        // The custom view is inflated and attached after show(); this order works because the
        // confirm handler reads mInputSurname only when the button is pressed.
        View view = LayoutInflater.from(mTransferActivity).inflate(R.layout.wifipay_verify_llview, null);
        mInputSurname = (EditText) view.findViewById(R.id.wifipay_verify_llview_edit);
        // Called before requestFocus, but the keyboard request runs 50 ms later, after focus has
        // moved to the field.
        showInputSoftDelay(mInputSurname);
        mInputSurname.setFocusableInTouchMode(true);
        mInputSurname.requestFocus();

        TextView tvDialog = (TextView) view.findViewById(R.id.wifipay_verify_llview_text);
        tvDialog.setText(payeeName.substring(1, payeeName.length()));
        dialog.showTitMsgView(view);
        setDialogWindowScale(dialog);
    }

    /**
     * On a match this shows a success toast, reports true to the listener and hides the check
     * view. On a mismatch it shows an alert whose retry button reopens the name dialog with the
     * same payee and check view.
     */
    private void check(boolean b, final TextView check, final String payeeName) {
        if (b) {
            mTransferActivity.toast(getString(R.string.wifipay_name_verify_success));
            listener.checkResult(b);
            check.setVisibility(View.GONE);
        } else {
            mTransferActivity.alert(null, getString(R.string.wifipay_name_verify_fail), getString(R.string.wifipay_common_repeat)
                    , new SPAlertDialog.onPositiveListener() {
                        @Override
                        public void onPositive() {
                            clickCheck(payeeName, check);
                        }
                    }
                    , getString(R.string.wifipay_common_cancel)
                    , null);
        }
    }

    /**
     * Opens the note dialog prefilled with the current note text. On confirm, a blank note clears
     * and hides textExplain and resets addExplain to its add label. A non-empty note is shown in
     * textExplain, and addExplain switches to its change label. Cancel leaves both views
     * unchanged.
     */
    public void inputTransferExplain(final TextView textExplain, final TextView addExplain) {
        if (mTransferActivity == null) {
            return;
        }

        SPAlertDialog dialog = new SPAlertDialog.Builder(mTransferActivity).createAlert();
        dialog.setButtonPositiveText(getString(R.string.wifipay_common_confirm));
        dialog.setPositiveListener(new SPAlertDialog.onPositiveListener() {
            @Override
            public void onPositive() {
                String explain = mInputExplain.getText().toString().trim();
                if (TextUtils.isEmpty(explain)) {
                    addExplain.setText(getString(R.string.wifipay_transfer_add_explain));
                    textExplain.setVisibility(View.GONE);
                    textExplain.setText("");
                } else {
                    textExplain.setVisibility(View.VISIBLE);
                    textExplain.setText(explain);
                    addExplain.setText(getString(R.string.wifipay_transfer_change));
                }
            }
        });
        dialog.setButtonNegativeText(getString(R.string.wifipay_common_cancel));
        dialog.setNegativeListener(new SPAlertDialog.onNegativeListener() {
            @Override
            public void onNegative() {
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setCancelable(false);

        View view = LayoutInflater.from(mTransferActivity).inflate(R.layout.wifipay_transfer_explain_dialog, null);
        mInputExplain = (EditText) view.findViewById(R.id.wifipay_transfer_dialog_input);
        mInputExplain.setText(textExplain.getText().toString());
        showInputSoftDelay(mInputExplain);
        mInputExplain.setFocusableInTouchMode(true);
        mInputExplain.requestFocus();
        dialog.showTitMsgView(view);
        setDialogWindowScale(dialog);
    }

    /**
     * Sets the dialog window width to 80% of the display width, truncated to int, so a 1080 px
     * display gives 864. Both callers run it after show(), and it does nothing when the dialog has
     * no window.
     */
    private void setDialogWindowScale(SPAlertDialog dialog) {
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = null;
            if (lp == null) {
                WindowManager windowManager = mTransferActivity.getWindowManager();
                Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
                lp = dialogWindow.getAttributes();
                lp.width = (int) (d.getWidth() * 0.8);
            }
            dialogWindow.setAttributes(lp);
        }
    }

    private String getString(int resId) {
        return mTransferActivity.getString(resId);
    }

    public interface CheckResultListener {
        void checkResult(boolean result);
    }

    /**
     * 弹出软件盘
     */
    private void showInputSoftDelay(final EditText editText) {
        // One-shot Timer: the task runs once on the timer's own thread and then cancels the timer
        // so that thread can end.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                timer.cancel();
            }
        }, 50);
    }

    public void setListener(CheckResultListener listener) {
        this.listener = listener;
    }
}
