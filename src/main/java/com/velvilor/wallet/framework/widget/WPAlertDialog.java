package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The older alert the packed screens and the old hybrid page use: an SPAlertDialog set up through
 * its own Builder (single button, or a left "neutral" and a right positive button). Its listener
 * types are SPAlertDialog's.
 */
public class WPAlertDialog extends SPAlertDialog {

    /** Custom back-key handling for an alert. */
    public interface onKeyListener {
        boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event);
    }

    public WPAlertDialog(Context context) {
        super(context);
    }

    public void setonPositiveListener(onPositiveListener listener) {
        setPositiveListener(listener);
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mMessage;
        private String mPositiveText;
        private String mNeutralText;
        private boolean mSingle;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        /** A single alert has only the positive button. */
        public Builder setSingle(boolean single) {
            mSingle = single;
            return this;
        }

        public Builder setPositiveText(String text) {
            mPositiveText = text;
            return this;
        }

        public Builder setNeutralText(String text) {
            mNeutralText = text;
            return this;
        }

        public Builder showMessage() {
            return showMessage(null);
        }

        public Builder showMessage(String title) {
            mTitle = title;
            return this;
        }

        public WPAlertDialog create() {
            WPAlertDialog dialog = new WPAlertDialog(mContext);
            dialog.setTitleText(mTitle);
            dialog.setMessage(mMessage);
            dialog.setButtonPositiveText(mPositiveText);
            dialog.setButtonNegativeText(mSingle ? null : mNeutralText);
            return dialog;
        }
    }
}
