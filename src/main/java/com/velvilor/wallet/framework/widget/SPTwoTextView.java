/*
 * A compound row that inflates a title TextView and a content TextView into itself and fills them
 * from the cstrItemTitle, cstrItemContent and cstrItemContentHint attributes. The constructors
 * that take attributes run initFromAttributes, and the one-argument constructor delegates with
 * null attributes. Every accessor and setter acts only on the content view. The title is set only
 * from attributes.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellera.lvzhou.R;

public class SPTwoTextView extends SPLinearLayout {

    private TextView mBarTitle;
    private TextView mBarContent;
    private View mBarLine;

    public SPTwoTextView(Context context) {
        this(context, null);
    }

    public SPTwoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public SPTwoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    private void inflateView(Context context) {
        // Inflating with attach set to true adds the layout's children to this view, so they are
        // found with this.findViewById.
        LayoutInflater.from(context).inflate(R.layout.wifipay_layout_two_text_view, this, true);
        mBarTitle = (TextView) this.findViewById(R.id.wifipay_frw_tw_tv_title);
        mBarContent = (TextView) this.findViewById(R.id.wifipay_frw_tw_tv_content);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        // The attribute array is obtained before inflation and recycled at the end. Absent
        // attributes return null and leave the layout's own text untouched.
        TypedArray attributes = this.getContext().obtainStyledAttributes(attrs, R.styleable.SPTwoTextView);
        inflateView(context);
        String cstrTitle = attributes.getString(R.styleable.SPTwoTextView_cstrItemTitle);
        if (cstrTitle != null) {
            mBarTitle.setText(cstrTitle);
        }
        String cstrContent = attributes.getString(R.styleable.SPTwoTextView_cstrItemContent);
        if (cstrContent != null) {
            mBarContent.setText(cstrContent);
        }

        String cstrContentHint = attributes.getString(R.styleable.SPTwoTextView_cstrItemContentHint);
        if (cstrContentHint != null) {
            mBarContent.setHint(cstrContentHint);
        }
        attributes.recycle();
    }

    public String getText() {
        return mBarContent.getText().toString();
    }

    public TextView getTextView() {
        return mBarContent;
    }

    public void setHint(CharSequence hint) {
        mBarContent.setHint(hint);
    }

    public void setText(int resid) {
        // The setters skip the call while mBarContent is null. getText, getTextView and setHint
        // have no such check.
        if (mBarContent != null) {
            mBarContent.setText(resid);
        }
    }

    public void setText(CharSequence text) {
        if (mBarContent != null) {
            mBarContent.setText(text);
        }
    }

    public void setTextColor(int color) {
        if (mBarContent != null) {
            mBarContent.setTextColor(color);
        }
    }

    public void setTextSize(float size) {
        if (mBarContent != null) {
            mBarContent.setTextSize(size);
        }
    }
}
