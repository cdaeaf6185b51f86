/*
 * A wallet alert built from a fixed layout. The constructor clears the title and both button
 * texts, so all three start hidden and appear only once text is set. Each button dismisses the
 * dialog and then calls its listener. Listeners are read at tap time, so they can be set before or
 * after show. Builder only wraps the context and creates a fresh dialog.
 */
package com.velvilor.wallet.framework.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvilor.wallet.R;

/**
 * The wallet's alert: a title, a message (or a view put in its place), and one or two buttons.
 * A button closes the dialog and then calls its listener; a button without text stays hidden.
 */
public class SPAlertDialog extends Dialog {

    public interface onPositiveListener {
        void onPositive();
    }

    public interface onNegativeListener {
        void onNegative();
    }

    private final TextView mTitle;
    private final TextView mMessage;
    private final FrameLayout mMessageFrame;
    private final Button mPositiveButton;
    private final Button mNegativeButton;
    private onPositiveListener mPositiveListener;
    private onNegativeListener mNegativeListener;

    public SPAlertDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.wifipay_framework_dialog_alert);
        mTitle = (TextView) findViewById(R.id.wifipay_alert_title);
        mMessage = (TextView) findViewById(R.id.wifipay_alert_message);
        mMessageFrame = (FrameLayout) findViewById(R.id.wifipay_alert_message_fl);
        mPositiveButton = (Button) findViewById(R.id.wifipay_alert_button1);
        mNegativeButton = (Button) findViewById(R.id.wifipay_alert_button2);
        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs first, so a listener that opens another dialog or finishes the
                // screen does so after this alert is gone.
                dismiss();
                if (mPositiveListener != null) {
                    mPositiveListener.onPositive();
                }
            }
        });
        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mNegativeListener != null) {
                    mNegativeListener.onNegative();
                }
            }
        });
        // An empty text hides its view, so a new alert shows only the message area until these
        // texts are set.
        setTitleText(null);
        setButtonPositiveText(null);
        setButtonNegativeText(null);
    }

    public void setTitleText(CharSequence title) {
        mTitle.setText(title);
        // Null and "" both count as empty here.
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        // Unlike the title and the buttons, the message view is not hidden when its text is empty.
        mMessage.setText(message);
    }

    public void setButtonPositiveText(CharSequence text) {
        mPositiveButton.setText(text);
        mPositiveButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setButtonNegativeText(CharSequence text) {
        mNegativeButton.setText(text);
        mNegativeButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setPositiveListener(onPositiveListener listener) {
        mPositiveListener = listener;
    }

    public void setNegativeListener(onNegativeListener listener) {
        mNegativeListener = listener;
    }

    /**
     * Shows the view in place of the message text.
     */
    public void showTitMsgView(View view) {
        // The frame is cleared first, so calling this twice leaves only the last view. The message
        // TextView field itself is not changed here.
        mMessageFrame.removeAllViews();
        mMessageFrame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static class Builder {
        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public SPAlertDialog createAlert() {
            // Each call creates a separate dialog.
            return new SPAlertDialog(mContext);
        }
    }
}
