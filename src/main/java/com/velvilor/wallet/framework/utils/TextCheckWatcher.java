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

/**
 * Implements both TextWatcher and the checkbox listener, so one instance can be registered on
 * every input field and on the checkbox.
 */
public class TextCheckWatcher implements TextWatcher, WPCheckBox.OnCheckListener {
    /**
     * Keyed by the view instance. Adding the same TextView again replaces its paired View instead
     * of adding a second entry. A plain HashMap is not synchronized, so only touch it from the UI
     * thread, where the watcher callbacks arrive.
     */
    private HashMap<TextView, View> mMap = new HashMap<TextView, View>();
    /**
     * Assigned once in the constructor and never replaced afterwards.
     */
    private final Button            mBtnNext;
    private WPCheckBox              mCheckBox;
    public static final String      CAPTCHAMODEL = "sms";
    public static final String      TELMODEL      = "tel";

    public TextCheckWatcher(Button btnNext) {
        mBtnNext = btnNext;
    }

    private void validate() {
        int i4246 = 4246;
        x.v(i4246, this);
    }

    public void addCheckBox(WPCheckBox check) {
        int i4247 = 4247;
        x.v(i4247, this, check);
    }

    public void addEditText(EditText editText) {
        int i4248 = 4248;
        x.v(i4248, this, editText);
    }

    public void addEditText(EditText editText, View ly) {
        int i4249 = 4249;
        x.v(i4249, this, editText, ly);
    }

    public void addTextView(TextView textView) {
        int i4250 = 4250;
        x.v(i4250, this, textView);
    }

    public void addTextView(TextView textView, View ly) {
        int i4251 = 4251;
        x.v(i4251, this, textView, ly);
    }

    /**
     * Android allows editing s here, but each edit fires the watcher callbacks again. Any change
     * made here must settle, or the callbacks recurse.
     */
    @Override
    public void afterTextChanged(Editable s) {
        int i4252 = 4252;
        x.v(i4252, this, s);
    }

    /**
     * Android forbids modifying s from beforeTextChanged and onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int i4253 = 4253;
        x.v(i4253, this, s, start, count, after);
    }

    @Override
    public void onChecked(boolean isChecked) {
        int i4254 = 4254;
        x.v(i4254, this, isChecked);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int i4255 = 4255;
        x.v(i4255, this, s, start, before, count);
    }

}
