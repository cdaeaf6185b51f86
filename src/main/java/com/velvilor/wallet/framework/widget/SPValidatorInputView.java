package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ID-card number field of the validation page; the wallet's safe keyboard types into it.
 */
public class SPValidatorInputView extends SPClearEditText {
    public SPValidatorInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
