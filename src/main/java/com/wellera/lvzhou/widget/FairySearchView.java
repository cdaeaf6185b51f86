/*
 * Builds, in code, a horizontal row of a single-line EditText and a "×" TextView, and passes three
 * events to optional listeners. These are each text change, a tap on "×" with the text it erased,
 * and the keyboard search action or Enter with the current text. Each listener field holds at most
 * one listener; its setter replaces it, and it is skipped while null.
 */
package com.wellera.lvzhou.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellera.lvzhou.R;

/**
 * A search field with a clear button: tells each edit, a clear (with the text it held) and the
 * search key (with the text).
 */
public class FairySearchView extends LinearLayout {
    private final EditText editText;
    private OnEditChangeListener onEditChangeListener;
    private OnClearClickListener onClearClickListener;
    private OnEnterClickListener onEnterClickListener;

    public interface OnEditChangeListener {
        void onEditChanged(String nowContent);
    }

    public interface OnClearClickListener {
        void onClearClick(String oldContent);
    }

    public interface OnEnterClickListener {
        void onEnterClick(String content);
    }

    public FairySearchView(Context context) {
        this(context, null);
    }

    public FairySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setHint(R.string.fairy_search_hint);
        // Width 0 with weight 1 lets the field take all the space the clear button leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView clear = new TextView(context);
        clear.setText("×");
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        clear.setPadding(pad, pad, pad, pad);
        addView(clear);
        clear.setOnClickListener(v -> {
            // The text is read before clearing so onClearClick gets the old value. setText("")
            // first fires onEditChanged with "", and onClearClick runs after it.
            String old = editText.getText().toString();
            editText.setText("");
            if (onClearClickListener != null) {
                onClearClickListener.onClearClick(old);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onEditChangeListener != null) {
                    // Runs for every change, typed or set from code, the clear included.
                    onEditChangeListener.onEditChanged(s.toString());
                }
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Soft keyboards send IME_ACTION_SEARCH, usually with a null event. A hardware Enter
            // sends its key event, and only its ACTION_DOWN counts, so one press reports once.
            boolean enter = actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN);
            if (enter && onEnterClickListener != null) {
                onEnterClickListener.onEnterClick(editText.getText().toString());
            }
            // Returning true consumes the action; anything else is left to the default handling.
            return enter;
        });
    }

    public void setOnEditChangeListener(OnEditChangeListener listener) {
        onEditChangeListener = listener;
    }

    public void setOnClearClickListener(OnClearClickListener listener) {
        onClearClickListener = listener;
    }

    public void setOnEnterClickListener(OnEnterClickListener listener) {
        onEnterClickListener = listener;
    }
}
