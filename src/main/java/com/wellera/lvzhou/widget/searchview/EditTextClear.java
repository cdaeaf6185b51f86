package com.wellera.lvzhou.widget.searchview;

import android.content.Context;
import android.util.AttributeSet;

import com.wellera.lvzhou.widget.DeleteEditText;

/**
 * The search field with a clear button: the same widget as {@link DeleteEditText}.
 */
public class EditTextClear extends DeleteEditText {

    public EditTextClear(Context context) {
        super(context);
    }

    public EditTextClear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
