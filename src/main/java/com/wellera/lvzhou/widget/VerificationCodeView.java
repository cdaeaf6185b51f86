/*
 * Stacks a transparent EditText under a row of six TextViews. The field holds the real digits.
 * After each change the watcher redraws every box, then compares the new length with the length
 * before the change to choose which listener calls to make. Taps land on the row, which passes
 * focus to the field.
 */
package com.wellera.lvzhou.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A six-digit code (or pay password) entry: one box per digit over a hidden input field. The
 * listener hears each digit typed (inputComplete), each removed (deleteContent) and the last box
 * filled (inputSuccess).
 */
public class VerificationCodeView extends FrameLayout {
    private static final int COUNT = 6;
    private final EditText editText;
    private final TextView[] boxes = new TextView[COUNT];
    private InputCompleteListener listener;

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();

        void inputSuccess();
    }

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < COUNT; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            row.addView(boxes[i], new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the field at six characters, so the length never passes COUNT.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        // Alpha 0 hides the field, but it can still take focus and input.
        editText.setAlpha(0f);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added last, the row draws over the field and receives the taps.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        row.setOnClickListener(v -> editText.requestFocus());
        editText.addTextChangedListener(new TextWatcher() {
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saved here so afterTextChanged can tell a growing text from a shrinking one.
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int b, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < COUNT; i++) {
                    // Each box shows a dot per digit entered. The boxes are redrawn even when no
                    // listener is set.
                    boxes[i].setText(i < s.length() ? "•" : "");
                }
                if (listener == null) {
                    return;
                }
                // Only the length is compared. Pasting three digits calls inputComplete once, and
                // replacing a digit with one of equal length calls nothing. Typing the sixth digit
                // after five calls inputComplete, then inputSuccess.
                if (s.length() < before) {
                    listener.deleteContent();
                } else if (s.length() > before) {
                    listener.inputComplete();
                    if (s.length() == COUNT) {
                        listener.inputSuccess();
                    }
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    /** The digits entered so far. */
    public String getInputContent() {
        return editText.getText().toString();
    }
}
