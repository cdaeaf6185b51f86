/*
 * Builds "-", a read-only number field and "+" in a row. The buttons go through change, the one
 * path that updates num, the field and the listener together. setNum sets num and the field
 * without telling the listener. num holds the count; the field only shows it.
 */
package com.wellera.lvzhou.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A count picker: "-", the count, "+". The count stays at 1 or more; each change by a button is
 * reported to the listener.
 */
public class QuantityView extends LinearLayout {
    private final EditText etNum;
    private int num = 1;
    private OnNumChangeListener listener;

    public interface OnNumChangeListener {
        void onNumChange(QuantityView view, View editText, int num);
    }

    public QuantityView(Context context) {
        this(context, null);
    }

    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = button(context, "-");
        etNum = new EditText(context);
        etNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        etNum.setGravity(Gravity.CENTER);
        etNum.setMinEms(2);
        // Not focusable, so the keyboard never edits the count; only the buttons and setNum change
        // it.
        etNum.setFocusable(false);
        TextView plus = button(context, "+");
        addView(minus);
        addView(etNum);
        addView(plus);
        minus.setOnClickListener(v -> change(num - 1));
        plus.setOnClickListener(v -> change(num + 1));
        etNum.setText(String.valueOf(num));
    }

    private static TextView button(Context context, String text) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setGravity(Gravity.CENTER);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        v.setPadding(pad, 0, pad, 0);
        return v;
    }

    private void change(int newNum) {
        // At 1, "-" asks for 0 and stops here, so the listener never hears of a count below 1 or
        // of a change to the same value.
        if (newNum < 1 || newNum == num) {
            return;
        }
        num = newNum;
        etNum.setText(String.valueOf(num));
        if (listener != null) {
            listener.onNumChange(this, etNum, num);
        }
    }

    public int getNum() {
        return num;
    }

    /** Shows a count given as text; text that is no count of 1 or more shows 1. */
    public void setNum(String text) {
        int n;
        try {
            // Examples: " 5 " gives 5, and "abc" or null gives 1 through the exception. "0" or
            // "-3" parse, but Math.max lifts them to 1. A number too large for int also throws and
            // gives 1.
            n = Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            n = 1;
        }
        num = Math.max(n, 1);
        etNum.setText(String.valueOf(num));
    }

    public void setOnNumChangeListener(OnNumChangeListener listener) {
        this.listener = listener;
    }
}
