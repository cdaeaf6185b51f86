/*
 * Widens letter spacing by rebuilding the displayed text with a no-break space after every
 * character but the last, then scaling each of those spaces horizontally. setText and setSpacing
 * both rebuild the display, while getText returns the unspaced text last passed to setText.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 通过在字符间插入缩放的空格实现字间距的 TextView
 */
public class WPLetterSpacingTextView extends TextView {
    public class Spacing {
        public static final float NORMAL = 0f;
    }

    private CharSequence originalText = "";
    private float spacing = Spacing.NORMAL;

    public WPLetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WPLetterSpacingTextView(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public WPLetterSpacingTextView(Context context) {
        super(context);
    }

    /**
     * A null text returns early, leaving whatever was displayed before.
     */
    private void applySpacing() {
        if (this.originalText == null)
            return;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < originalText.length(); i++) {
            builder.append(originalText.charAt(i));
            if (i + 1 < originalText.length()) {
                builder.append("\u00A0");
            }
        }
        SpannableString finalText = new SpannableString(builder.toString());
        if (builder.toString().length() > 1) {
            // The added spaces sit at the odd indexes. Example: "ab" becomes "a", space, "b", and
            // with spacing 0 the space at index 1 is scaled to 0.1 of its width; spacing 9 gives
            // full width.
            for (int i = 1; i < builder.toString().length(); i += 2) {
                finalText.setSpan(new ScaleXSpan((spacing + 1) / 10), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // super.setText is called directly, so the override does not replace originalText with the
        // spaced string.
        super.setText(finalText, BufferType.SPANNABLE);
    }

    private void init(Context context, AttributeSet attrs) {
    }

    public float getSpacing() {
        return this.spacing;
    }

    @Override
    public CharSequence getText() {
        return originalText;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applySpacing();
    }

    @Override
    public void setText(CharSequence source, BufferType type) {
        originalText = source;
        applySpacing();
    }

}
