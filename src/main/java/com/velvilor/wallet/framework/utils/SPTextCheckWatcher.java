/*
 * Enables a single next button only when every registered text view holds non-blank text that
 * meets its tag's minimum length and the optional checkbox is checked. Every registered view gets
 * this watcher, and both text changes and checkbox callbacks run validate. validate also shows
 * each field's hint view while that field is empty. Registering views does not validate, so the
 * button keeps its current state until the first edit or check.
 */
package com.velvilor.wallet.framework.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.framework.widget.SPCheckBox;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class SPTextCheckWatcher implements TextWatcher, SPCheckBox.OnCheckListener {


    private SPCheckBox mCheckBox;

    private final Button mBtnNext;

    /**
     * Maps each watched text view to its hint view, or to null when it has none; adding the same
     * view again replaces its hint.
     */
    private HashMap<TextView, View> mMap = new HashMap<TextView, View>();
    public static final String CAPTCHAMODEL = "sms";
    public static final String TELMODEL ="tel";


    public SPTextCheckWatcher(Button btnNext) {
        this.mBtnNext = btnNext;
    }

    public void addEditText(EditText editText) {
        addEditText(editText, null);
    }

    public void addEditText(EditText editText, View editLogo) {
        if (null != editText) {
            editText.addTextChangedListener(this);
            mMap.put(editText, editLogo);
        }
    }

    public void addTextView(TextView textView) {
        addTextView(textView, null);
    }

    public void addTextView(TextView textView, View logo) {
        if (null != textView) {
            textView.addTextChangedListener(this);
            mMap.put(textView, logo);
        }
    }

    public void addCheckBox(SPCheckBox checkBox) {
        if (null != checkBox) {
            checkBox.setListener(this);
            // Only one checkbox is tracked; a later call replaces the earlier one.
            this.mCheckBox = checkBox;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        validate();
    }

    @Override
    public void onChecked(boolean isCheck) {
        validate();
    }

    private void validate() {
        boolean isCheck = true;
        Set<TextView> map = mMap.keySet();
        // The loop does not stop at a failing field, so every hint view is still updated.
        for (Iterator iterator = map.iterator(); iterator.hasNext(); ) {
            TextView et = (TextView) iterator.next();
            View img = mMap.get(et);
            if (null != img) {
                img.setVisibility(TextUtils.isEmpty(et.getText().toString().trim()) ? View.VISIBLE : View.GONE);
            }
            if (TextUtils.isEmpty(et.getText().toString().trim())) {
                isCheck = false;
            }
            // Because && binds tighter than ||, this fails a TELMODEL field shorter than 11 or a
            // CAPTCHAMODEL field shorter than 6 characters, using the untrimmed length.
            if (null != et.getTag() && (et.getTag().equals(TELMODEL)
                    && et.getText().length() < 11
                    || (et.getTag().equals(CAPTCHAMODEL)
                    && et.getText().length() < 6))) {
                isCheck = false;
            }
        }
        if (null != mBtnNext) {
            // With no checkbox registered, the text checks alone decide.
            boolean isChecked = isCheck && (null == mCheckBox || mCheckBox.isChecked());
            mBtnNext.setEnabled(isChecked);
            SPThemeHelper.setButtonTextColor(mBtnNext);

        }
    }
}
