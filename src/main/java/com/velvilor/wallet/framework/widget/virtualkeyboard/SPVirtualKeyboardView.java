/*
 * Builds its whole view tree in code: a tap bar over a three-column grid of twelve buttons, and
 * the view starts hidden. setEditTextClick turns off a field's soft keyboard, and a tap or focus
 * gain on that field calls showFor. showFor makes the field the single current target, relabels
 * the spare key for the flag and shows the view. Key presses then edit only that target at its
 * cursor. hideKeyBoard and showFor tell the listener only when the visibility actually changes, so
 * repeated taps don't repeat callbacks.
 */
package com.velvilor.wallet.framework.widget.virtualkeyboard;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The wallet's number keyboard, shown instead of the system one for amounts, ID numbers and bank
 * card numbers: a "hide" bar over keys 1-9, the field's spare key (".", "X" or none), 0 and
 * delete. A field registered with setEditTextClick opens it and receives its keys; a field
 * registered with setEditTextHide closes it. The listener hears it appear and go.
 */
public class SPVirtualKeyboardView extends LinearLayout {

    public interface ListenerVirtualKeyboardShow {
        void visible(int visibility);
    }

    /**
     * Index 0-8 hold digits 1-9, index 9 the spare key, 10 zero and 11 delete; onKey and showFor
     * depend on these positions.
     */
    private final Button[] mKeys = new Button[12];
    /**
     * Null until a field first opens the keyboard, and onKey ignores presses until then.
     */
    private EditText mTarget;
    private SPVirtualKeyBoardFlag mFlag = SPVirtualKeyBoardFlag.BANKCARD;
    private ListenerVirtualKeyboardShow mListener;

    public SPVirtualKeyboardView(Context context) {
        this(context, null);
    }

    public SPVirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView hide = new TextView(context);
        hide.setText("收起");
        hide.setGravity(Gravity.CENTER);
        hide.setPadding(0, 16, 0, 16);
        hide.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyBoard();
            }
        });
        addView(hide, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(3);
        for (int i = 0; i < mKeys.length; i++) {
            final Button key = new Button(context);
            // Index 9 starts blank and is filled for each field by showFor.
            key.setText(i < 9 ? String.valueOf(i + 1) : i == 10 ? "0" : i == 11 ? "删除" : "");
            // The index decides delete, and the label is read at click time, so the spare key
            // inserts whatever showFor last set on it.
            final int index = i;
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKey(index, key.getText().toString());
                }
            });
            // Row i/3 and column i%3, with weight 1 and zero width, split each row's width equally
            // among its three keys.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(i / 3, 1f), GridLayout.spec(i % 3, 1f));
            params.width = 0;
            grid.addView(key, params);
            mKeys[i] = key;
        }
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    private void onKey(int index, String text) {
        if (mTarget == null) {
            return;
        }
        Editable editable = mTarget.getText();
        // getSelectionStart is -1 when the field has no cursor, so it is clamped to 0 and typed
        // text goes at the start.
        int start = Math.max(0, mTarget.getSelectionStart());
        // Only the selection start is used: delete removes the one character before it (nothing at
        // 0), and a typed key is inserted without replacing a selected range.
        if (index == 11) {
            if (start > 0) {
                editable.delete(start - 1, start);
            }
        } else if (text.length() > 0) {
            editable.insert(start, text);
        }
    }

    /** The field opens this keyboard when tapped, with the key set of the flag. */
    public void setEditTextClick(final EditText editText, final SPVirtualKeyBoardFlag flag) {
        setNotUseSystemKeyBoard(editText);
        // Click and focus both open the keyboard: focus covers the first tap into the field, click
        // covers tapping a field that already has focus.
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showFor(editText, flag);
            }
        });
        // This replaces any focus listener set earlier on the field.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showFor(editText, flag);
                }
            }
        });
    }

    /** Tapping the field (typed with the system keyboard) closes this one. */
    public void setEditTextHide(EditText editText) {
        // This replaces any focus listener set earlier on the field, including one from
        // setEditTextClick.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hideKeyBoard();
                }
            }
        });
    }

    public void setNotUseSystemKeyBoard(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }

    public void setListener(ListenerVirtualKeyboardShow listener) {
        mListener = listener;
    }

    public void hideKeyBoard() {
        if (getVisibility() != GONE) {
            setVisibility(GONE);
            if (mListener != null) {
                mListener.visible(GONE);
            }
        }
    }

    private void showFor(EditText editText, SPVirtualKeyBoardFlag flag) {
        mTarget = editText;
        mFlag = flag;
        // The spare key shows the flag's extra key and is disabled when that key is empty.
        mKeys[9].setText(mFlag.extraKey);
        mKeys[9].setEnabled(mFlag.extraKey.length() > 0);
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            if (mListener != null) {
                mListener.visible(VISIBLE);
            }
        }
    }
}
