// Stand-in for the Kongzue DialogV3 library's InputDialog: a MessageDialog-like dialog with a text
// field; the OK listener gets the text typed.
package com.kongzue.dialog.v3;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;

public class InputDialog extends BaseDialog {
    private final EditText editText;
    private OnInputDialogButtonClickListener onOkListener;

    private InputDialog(AppCompatActivity activity, CharSequence title, CharSequence message,
                        CharSequence okText, EditText editText) {
        super(activity, title, message, okText, "取消", editText);
        this.editText = editText;
    }

    public static InputDialog show(AppCompatActivity activity, CharSequence title, CharSequence message,
                                   CharSequence okText) {
        return new InputDialog(activity, title, message, okText, new EditText(activity));
    }

    public InputDialog setInputInfo(InputInfo info) {
        if (info.getMAX_LENGTH() > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(info.getMAX_LENGTH())});
        }
        int type = info.getInputType() != 0 ? info.getInputType() : InputType.TYPE_CLASS_TEXT;
        if (info.isMultipleLines()) type |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        editText.setInputType(type);
        editText.setSingleLine(!info.isMultipleLines());
        if (info.getTextInfo() != null && info.getTextInfo().getFontColor() != -1) {
            int color = info.getTextInfo().getFontColor();
            editText.setTextColor(color);
            // Light text gets a dark field so it stays readable on the light dialog.
            if (ColorUtils.calculateLuminance(color) > 0.5) editText.setBackgroundColor(0xFF444444);
        }
        return this;
    }

    public InputDialog setHintText(CharSequence hint) {
        editText.setHint(hint);
        return this;
    }

    public InputDialog setOnOkButtonClickListener(OnInputDialogButtonClickListener listener) {
        onOkListener = listener;
        return this;
    }

    @Override
    protected boolean onOk(View v) {
        return onOkListener != null && onOkListener.onClick(this, v, editText.getText().toString());
    }
}
