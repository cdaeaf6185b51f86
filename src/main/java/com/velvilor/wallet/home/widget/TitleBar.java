/*
 * Title bar with a left frame, centre text and a right frame. Setup, clicks received through its
 * View.OnClickListener method, and most setters forward to x.v. The methods after the existing
 * comment are plain Java: they null-check the frames and views before using them, build the left
 * TextView only when first needed inside leftFrame, route right text through setRightBackText, and
 * attach click listeners to the frames.
 */
package com.velvilor.wallet.home.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvilor.wallet.framework.widget.ITitleBarListener;
import com.security.inner.c8a7b1c.x;

public class TitleBar extends RelativeLayout implements View.OnClickListener {

    private Context mContext;
    private int height50px;
    private FrameLayout leftFrame;
    private ImageView mTitleLeft;
    private TextView mTitleContent;
    private FrameLayout rightFrame;
    private ImageView mTitleRight;
    private TextView mTitleRightText;
    private TextView mTitleLeftText;
    private ITitleBarListener mTitleClick;
    private int barHeight;
    private View divider;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set before init, so setTextLeft can later build its TextView from mContext.
        mContext = context;
        init(context);
    }

    private void init(Context mContext) {
        x.v(6294, this, mContext);
    }

    @Override
    public void onClick(View v) {
        x.v(6295, this, v);
    }

    public void setTitleClickListener(ITitleBarListener mTitleClick) {
        x.v(6310, this, mTitleClick);
    }

    public void setTitleBackgroundColor(int color) {
        x.v(6309, this, color);
    }

    public void setTitleBackground(int resid) {
        x.v(6308, this, resid);
    }

    public void setContent(CharSequence content) {
        x.v(6296, this, content);
    }

    public void setContentColor(int color) {
        x.v(6297, this, color);
    }

    public void setDriverVisibility(int visibility) {
        x.v(6298, this, visibility);
    }

    public void setLeftImage(Drawable drawable) {
        x.v(6301, this, drawable);
    }

    public void setLeftBackgroundResource(int resid) {
        x.v(6299, this, resid);
    }

    public void setLeftClose() {
        x.v(6300, this);
    }

    public void setLeftVisibility(int visibility) {
        x.v(6302, this, visibility);
    }

    public void setRightImage(Drawable drawable) {
        x.v(6305, this, drawable);
    }

    public void setRightBackText(String rightStr) {
        x.v(6303, this, rightStr);
    }

    public void setRightView(View right) {
        x.v(6306, this, right);
    }

    public void setRightBackgroundResource(int resid) {
        x.v(6304, this, resid);
    }

    public void setRightVisibility(int visibility) {
        x.v(6307, this, visibility);
    }

    /* Used by the hybrid page (HybridFragment): title, text and image of each side, their clicks. */
    public void setMainTitle(String title) {
        // Uses the same path as setContent, so whatever setContent does also applies to hybrid
        // titles.
        setContent(title);
    }

    public void setTextLeft(String text) {
        // Returns silently while leftFrame is null, so text set before the frame exists is
        // dropped, not kept.
        if (leftFrame == null) return;
        // Created once and then reused: setTextLeft("Back") followed by setTextLeft("") leaves one
        // TextView in leftFrame showing empty text, not two views.
        if (mTitleLeftText == null) {
            mTitleLeftText = new TextView(mContext);
            leftFrame.addView(mTitleLeftText);
        }
        mTitleLeftText.setText(text);
    }

    public void setTextRight(String text) {
        // Unlike the left side, right text goes through setRightBackText and not through a
        // TextView built here.
        setRightBackText(text);
    }

    public void setImageLeft(int resId) {
        // Does nothing while the left image view is null.
        if (mTitleLeft != null) mTitleLeft.setImageResource(resId);
    }

    public void setImageRight(int resId) {
        if (mTitleRight != null) mTitleRight.setImageResource(resId);
    }

    public void resetLeft() {
        if (mTitleLeft != null) mTitleLeft.setImageDrawable(null);
        // Goes through setTextLeft, so if leftFrame exists but no left TextView does yet,
        // resetting adds an empty TextView to the frame.
        setTextLeft("");
    }

    public void resetRight() {
        if (mTitleRight != null) mTitleRight.setImageDrawable(null);
        // Unlike resetLeft, this never creates a text view; if neither view exists it does
        // nothing.
        if (mTitleRightText != null) mTitleRightText.setText("");
    }

    public void setOnLeftListener(View.OnClickListener listener) {
        // The listener goes on the whole frame, not just the image, and replaces any click
        // listener the frame already had, since a View holds only one OnClickListener.
        if (leftFrame != null) leftFrame.setOnClickListener(listener);
    }

    public void setOnRightListener(View.OnClickListener listener) {
        // Does nothing while rightFrame is null, so a listener set before the frame exists is
        // lost.
        if (rightFrame != null) rightFrame.setOnClickListener(listener);
    }
}
