/*
 * Enables or disables a set of action buttons depending on whether the registered text fields are
 * filled in. It also shows or hides a separate group of views based on the length of the edited
 * text. Each add method stores its view and then calls validate, which checks every registered
 * field and gives every button the same enabled state. Edits and checkbox callbacks run the same
 * check. Validation changes nothing until at least one text view and one button are registered.
 */
package com.velvilor.wallet.framework.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvilor.core.util.SPStringUtil;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.framework.widget.SPCheckBox;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class SPEditTextNullChecker implements TextWatcher, SPCheckBox.OnCheckListener {
    /**
     * Iteration works on a snapshot, so adding views from inside a callback during validation does
     * not throw.
     */
    private List<TextView> mTextList = new CopyOnWriteArrayList<TextView>();
    //enable，disable 的按钮
    private Set<View> mButtonSet = new HashSet<>();
    //resume gone的按钮
    private Set<View> mGoneViewSet = new HashSet<>();
    //checkBox的set set集合
    private Set<SPCheckBox> mCheckSet = new HashSet<>();
    public static final String BINDCARDMODEL = "bindCard";
    public static final String TELMODEL = "tel";

    public void addNeedCheckView(EditText editText) {
        if (null != editText) {
            editText.addTextChangedListener(this);
            mTextList.add((TextView) editText);
            validate();
        }
    }

    /**
     * Unlike the EditText overload, this one attaches no text watcher, so edits to this view are
     * only re-checked when another event triggers validate.
     */
    public void addNeedCheckView(TextView textView) {
        if (null != textView) {
            mTextList.add(textView);
            validate();
        }
    }

    public void addNeedCheckGoneView(View view) {
        if (null != view) {
            mGoneViewSet.add(view);
            validate();
        }
    }

    public void addNeedEnabledView(TextView button) {
        if (null != button) {
            // The button starts disabled, so it stays off when validate returns early because no
            // text view is registered yet.
            button.setEnabled(false);
            SPThemeHelper.setButtonTextColor(button);
            mButtonSet.add(button);
            validate();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        validate();
        // Only the length of the field that just changed is used: typing "ab" into one field hides
        // the gone views even if other fields are still empty.
        setGoneView(s.length());
    }

    private void validate() {
        if (null == mTextList || mTextList.size() == 0 || null == mButtonSet || mButtonSet.size() == 0) {
            return;
        }
        boolean isEnabled = true;
        for (Iterator ite = mTextList.iterator(); ite.hasNext(); ) {
            TextView et = (TextView) ite.next();
            // The first failing field ends the loop, because a single failure disables every
            // button.
            if (SPStringUtil.isBlank(et.getText())) {
                isEnabled = false;
                break;
            }
            // Fields tagged TELMODEL need at least 11 characters and BINDCARDMODEL fields at least
            // 17, counted on the raw text; a tel field with 10 digits keeps the buttons disabled.
            if (null != et.getTag() && et.getTag().equals(TELMODEL)
                    && et.getText().length() < 11) {//phone number length should be 11.
                isEnabled = false;
                break;
            }
            if (null != et.getTag() && et.getTag().equals(BINDCARDMODEL)
                    && et.getText().length() < 17) {
                isEnabled = false;
                break;
            }
        }
        // Checkboxes are only looked at once every text field has passed.
        if (isEnabled) {
            for (SPCheckBox checkBox : mCheckSet) {
                if (!checkBox.isChecked()) {
                    isEnabled = false;
                    break;
                }
            }
        }
        for (Iterator ite = mButtonSet.iterator(); ite.hasNext(); ) {
            TextView btn = (TextView) ite.next();
            btn.setEnabled(isEnabled);
            SPThemeHelper.setButtonTextColor(btn);
        }
    }

    private void setGoneView(int length) {
        if (null == mGoneViewSet) {
            return;
        }
        for (View view : mGoneViewSet) {
            if (length <= 0) {
                view.setEnabled(true);
                view.setVisibility(View.VISIBLE);
            } else {
                view.setEnabled(false);
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onChecked(boolean isChecked) {
        validate();
    }
}
