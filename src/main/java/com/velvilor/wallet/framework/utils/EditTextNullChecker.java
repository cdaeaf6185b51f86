/*
 * Collects text views, buttons, views to hide and check boxes, and listens to both text edits and
 * check-box changes. One instance can therefore be attached to many inputs at once.
 */
package com.velvilor.wallet.framework.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvilor.wallet.framework.widget.WPCheckBox;
import com.security.inner.c8a7b1c.x;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * EditText为空不可点击
 */
public class EditTextNullChecker implements TextWatcher, WPCheckBox.OnCheckListener {
    /**
     * Copy-on-write, so a loop over the list sees a fixed snapshot even if views are added while
     * it runs. The sets below keep a view added twice only once.
     */
    private List<TextView> mTextList = new CopyOnWriteArrayList<>();
    private Set<TextView> mButtonSet = new HashSet<TextView>();
    private Set<View> mGoneViewSet = new HashSet<View>();


    private Set<WPCheckBox> mCheckSet = new HashSet<WPCheckBox>();
    public static final String TELMODEL = "tel";
    public static final String BINDCARDMODEL = "bindCard";

    public void addNeedCheckView(TextView et) {
        x.v(3990,this,et);
    }

    /**
     * EditText extends TextView, so the argument's declared type fixes which overload runs at
     * compile time, not its runtime class.
     */
    public void addNeedCheckView(EditText et) {
        x.v(3989,this,et);
    }


    public void addNeedEnabledView(TextView tv) {
        x.v(3991,this,tv);
    }

    public void addNeedCheckGoneView(View view) {
        x.v(3988,this,view);
    }

    private void validate() {
        x.v(3987,this);
    }

    private void setGoneView(int visiable) {
        x.v(3986,this,visiable);
    }

    /**
     * Android calls beforeTextChanged, then onTextChanged, then afterTextChanged for each edit,
     * and all three forward to x.
     */
    @Override
    public void afterTextChanged(Editable s) {
        x.v(3992,this,s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        x.v(3993,this,s,start,count,after);
    }

    @Override
    public void onChecked(boolean isCheck) {
        x.v(3994,this,isCheck);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        x.v(3995,this,s,start,before,count);
    }
}
