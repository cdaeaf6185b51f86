package com.velvilor.wallet.bizbase.ui;

import android.app.Activity;

import com.velvilor.wallet.framework.widget.SPAlertDialog;

/**
 * Shows the wallet's alerts over an activity; nothing is shown once the activity is finishing.
 */
public class SPDialogHelper {
    private final Activity mActivity;

    public SPDialogHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * outside: whether a tap outside the alert closes it.
     */
    public SPAlertDialog alert(String title, String message, String pBtnText, SPAlertDialog.onPositiveListener pListener,
                               String nBtnText, SPAlertDialog.onNegativeListener nListener, boolean outside) {
        if (mActivity == null || mActivity.isFinishing()) {
            return null;
        }
        SPAlertDialog dialog = new SPAlertDialog.Builder(mActivity).createAlert();
        dialog.setTitleText(title);
        dialog.setMessage(message);
        dialog.setButtonPositiveText(pBtnText);
        dialog.setPositiveListener(pListener);
        dialog.setButtonNegativeText(nBtnText);
        dialog.setNegativeListener(nListener);
        dialog.setCanceledOnTouchOutside(outside);
        dialog.show();
        return dialog;
    }
}
