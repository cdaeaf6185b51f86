/*
 * Listens to both text edits and checkbox changes for a map of TextView-to-View pairs, one fixed
 * Button and one WPCheckBox slot. Every add method, each callback and the private validate pass
 * this and their arguments to x.v. The instance therefore carries state between calls through its
 * fields.
 */
package com.velvilor.wallet.framework.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velvilor.wallet.framework.widget.WPCheckBox;
import com.security.inner.c8a7b1c.x;

import java.util.HashMap;

public class TextCheckWatcher implements TextWatcher, WPCheckBox.OnCheckListener {
    /**
     * Created along with the instance and never reassigned in this class, so it is non-null
     * whenever a callback runs.
     */
    private HashMap<TextView, View> mMap = new HashMap<TextView, View>();
    /**
     * Set only in the constructor, so the same Button is referenced for the life of the watcher.
     */
    private final Button            mBtnNext;
    private WPCheckBox              mCheckBox;
    public static final String      CAPTCHAMODEL = "sms";
    public static final String      TELMODEL      = "tel";

    /**
     * btnNext is stored as given, and nothing here checks it for null.
     */
    public TextCheckWatcher(Button btnNext) {
        mBtnNext = btnNext;
    }

    private void validate() {
        x.v(4246, this);
    }

    public void addCheckBox(WPCheckBox check) {
        x.v(4247, this, check);
    }

    public void addEditText(EditText editText) {
        x.v(4248, this, editText);
    }

    public void addEditText(EditText editText, View ly) {
        x.v(4249, this, editText, ly);
    }

    public void addTextView(TextView textView) {
        x.v(4250, this, textView);
    }

    public void addTextView(TextView textView, View ly) {
        x.v(4251, this, textView, ly);
    }

    @Override
    public void afterTextChanged(Editable s) {
        x.v(4252, this, s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Android calls this before the edit is applied, so s still holds the old text here.
        x.v(4253, this, s, start, count, after);
    }

    @Override
    public void onChecked(boolean isChecked) {
        x.v(4254, this, isChecked);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Android calls this after the edit: count characters starting at start have replaced
        // before old ones, and s holds the new text.
        x.v(4255, this, s, start, before, count);
    }

}
