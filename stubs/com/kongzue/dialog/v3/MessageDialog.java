// Stand-in for the Kongzue DialogV3 library's MessageDialog: title, message, OK and cancel buttons.
package com.kongzue.dialog.v3;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class MessageDialog extends BaseDialog {
    private OnDialogButtonClickListener onOkListener;

    private MessageDialog(AppCompatActivity activity, CharSequence title, CharSequence message,
                          CharSequence okText, CharSequence cancelText) {
        super(activity, title, message, okText, cancelText, null);
    }

    public static MessageDialog show(AppCompatActivity activity, CharSequence title, CharSequence message,
                                     CharSequence okText, CharSequence cancelText) {
        return new MessageDialog(activity, title, message, okText, cancelText);
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        onOkListener = listener;
        return this;
    }

    @Override
    protected boolean onOk(View v) {
        return onOkListener != null && onOkListener.onClick(this, v);
    }
}
