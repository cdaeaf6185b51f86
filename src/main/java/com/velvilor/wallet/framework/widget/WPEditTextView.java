/*
 * Composite input field that inflates a layout holding a title, an EditText, a divider line and a
 * frame, and adds it as its only child. Construction reads the layout resource, the hint and the
 * line visibility from attributes and inflates before anything else. Every setter that touches
 * mBarContent, mBarTitle or mLine depends on that inflation having run. Text listeners are
 * attached through a watcher that holds both the view and the listener weakly.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellera.lvzhou.R;
import com.velvilor.wallet.framework.utils.MiscUtils;

import java.lang.ref.WeakReference;

public class WPEditTextView extends WPLinearLayout {

    private FrameLayout contentFrameLayout;
    private EditText mBarContent;
    private TextView mBarTitle;
    private View mLine;

    /**
     * Shared empty filter array; setting it removes any InputFilter, such as a length limit,
     * declared in the inflated layout.
     */
    private static final InputFilter[] NO_FILTERS = new InputFilter[0];

    public WPEditTextView(Context context) {
        this(context, null);
    }

    public WPEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public WPEditTextView(Context context, AttributeSet attrs, int defstyleAttr) {
        super(context, attrs, defstyleAttr);
        initFromAttributes(context, attrs);
    }

    private void inflateView(Context context, int resId) {
        // Inflated with a null root, so the layout's own root layout params are not applied;
        // addView below gives it default params instead.
        View view = LayoutInflater.from(context).inflate(resId, null);
        mLine = view.findViewById(R.id.wifipay_line);
        mBarContent = (EditText) view.findViewById(R.id.wp_et_title);
        mBarTitle = (TextView) view.findViewById(R.id.wp_tv_title);

        contentFrameLayout = (FrameLayout) view.findViewById(R.id.wp_fl);
        // In the layout editor preview isInEditMode is true and the layout's filters are kept; at
        // runtime they are always cleared.
        if (!contentFrameLayout.isInEditMode()) {
            mBarContent.setFilters(NO_FILTERS);
        }
        view.setClickable(false);
        addView(view);
    }

    private void initFromAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = null;
        //edittext属性分类
        int centerViewLayout = 0;
        boolean lineShow = true;
        String hint = "";
        try {
            // Attributes come from the app's TextView styleable. With null attrs (the
            // single-argument constructor) every read returns its default, giving the default
            // layout, a null hint and a visible line.
            typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TextView);
            if (typedArray != null) {
                centerViewLayout = typedArray.getResourceId(R.styleable.TextView_wp_et_layout, 0);
                hint = typedArray.getString(R.styleable.TextView_wp_et_hint);
                lineShow = typedArray.getBoolean(R.styleable.TextView_wp_line_show, true);
            }
            // A resource id of 0 means no custom layout was given, so the default edit text layout
            // is inflated.
            centerViewLayout = centerViewLayout == 0 ? R.layout.wifipay_edittext_layout
                    : centerViewLayout;
            inflateView(context, centerViewLayout);
            mBarContent.setHint(hint);
            setLineShow(lineShow);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    public EditText getEditText() {
        return mBarContent;
    }


    public String getText() {
        return mBarContent.getText().toString();
    }

    /**
     * Only the inner EditText and title change state; super.setEnabled is not called, so this
     * layout's own enabled flag stays as it was.
     */
    @Override
    public void setEnabled(boolean enabled) {
        mBarContent.setEnabled(enabled);
        mBarTitle.setEnabled(enabled);
        int imeOptions;
        if (enabled) {
            // Enabled gives no background, zero padding and a Next action on the IME; disabled
            // gives the filter input background, 5 dp left padding and no IME action.
            imeOptions = EditorInfo.IME_ACTION_NEXT;
            mBarContent.setBackgroundDrawable(null);
            mBarContent.setPadding(0, 0, 0, 0);
        } else {
            mBarContent.setBackgroundResource(R.drawable.wifipay_filter_input_n);
            int padding = (int) MiscUtils.dp2px(getContext(), 5);
            mBarContent.setPadding(padding, 0, 0, 0);
            imeOptions = EditorInfo.IME_ACTION_NONE;
        }
        mBarContent.setImeOptions(imeOptions);
    }

    public void setHint(int resid) {
        mBarContent.setHint(resid);
    }

    public void setHint(CharSequence text) {
        mBarContent.setHint(text);
    }

    public void setLineShow(boolean flag) {
        mLine.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    public void setText(int resid) {
        mBarContent.setText(resid);
    }

    public void setText(CharSequence text) {
        mBarContent.setText(text);
    }

    /**
     * Each call adds another watcher without removing earlier ones, so every registered listener
     * keeps receiving changes. The listener is held only weakly, so the caller must keep its own
     * reference or callbacks silently stop.
     */
    public void setTextChangedListener(ITextChangedListener listener) {
        EditTextWatch watcher = new EditTextWatch(this, listener);
        mBarContent.addTextChangedListener(watcher);
    }

    public void setWPTextAppearance(int res) {

    }

    public static interface ITextChangedListener {
        void onTextChanged(WPEditTextView subject, String text);
    }

    /**
     * 编辑模式<br>
     * CLEAR 右侧清除按钮<br>
     * EYE 右侧可见/不可见按钮<br>
     */
    public static class Mode {
        /**
         * Distinct bit values, so the two modes can be combined with a bitwise OR.
         */
        public static final int CLEAR = 0x01;
        public static final int EYE = 0x02;
    }

    /**
     * Bridges TextWatcher to ITextChangedListener, reporting the full text after each change; the
     * subject passed on may be null once the view has been collected.
     */
    private static class EditTextWatch implements TextWatcher {

        private WeakReference<WPEditTextView> mSubject;
        private WeakReference<ITextChangedListener> mListener;

        public EditTextWatch(WPEditTextView subject, ITextChangedListener listener) {
            super();
            mSubject = new WeakReference<WPEditTextView>(subject);
            mListener = new WeakReference<ITextChangedListener>(listener);
        }

        @Override
        public void afterTextChanged(Editable s) {
            ITextChangedListener listener = mListener.get();
            if (listener != null) {
                listener.onTextChanged(mSubject.get(), s.toString());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

}
