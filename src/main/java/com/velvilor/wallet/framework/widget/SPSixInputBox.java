/*
 * Shows a row of fixed-size image cells that mark how many characters of a PIN have been entered,
 * without storing the characters. Construction reads styled attributes, then builds one ImageView
 * per cell, with edge backgrounds on the first and last cell. Callers change the count through
 * add, delete and deleteAll. reloadMask repaints the mask on each filled cell, and add notifies
 * the registered onCompletedListener when the count reaches the cell count. The view consumes its
 * own touch events.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellera.lvzhou.R;

public class SPSixInputBox extends LinearLayout implements View.OnTouchListener {
    /**
     * Cell count used when the pwdLength attribute is absent. mPwdLength sizes mPassword, so it is
     * also the upper bound for mCurrLength.
     */
    private static final int DEFAULT_PWD_LENGTH = 6;
    private static final int DEFAULT_SPACE_COLOR = 0;
    private static final int DEFAULT_PWD_MASK = R.drawable.wifipay_password_input_mask;
    private static final int DEFAULT_PWD_BG = R.drawable.wifipay_password_input_box_bg;
    /**
     * Edge backgrounds for the first and last cells. initViews replaces any of these that come
     * back null with solid black.
     */
    private static final int LEFT_CORNER_PWD_BG = R.drawable.wifipay_pw_left_corner_a5a5a5;
    private static final int RIGHT_CORNER_PWD_BG = R.drawable.wifipay_pw_right_corner_a5a5a5;
    /**
     * 输入框数目
     */
    private int mPwdLength = DEFAULT_PWD_LENGTH;
    /**
     * 当前密码位数
     */
    private int mCurrLength = 0;
    /**
     * 水平间距
     */
    private int mHSpacing;
    /**
     * 间距矩形颜色
     */
    private int mSpaceColor;
    /**
     * 密码框背景
     */
    private Drawable mPwdBg;
    /**
     * 密码掩码
     */
    private Drawable mPwdMask;
    /**
     * 密码框为直角
     */
    private boolean mCorners;
    /**
     * 输入密码框view
     */
    private ImageView[] mPassword;

    /**
     * 左角密码框背景
     */
    private Drawable mPwLeftBg;
    /**
     * 右角密码框背景
     */
    private Drawable mPwRightBg;

    public SPSixInputBox(Context context) {
        this(context, null);
    }

    public SPSixInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initAttrs must run before initViews, because initViews reads mPwdLength, mHSpacing,
        // mSpaceColor, mPwdBg and mPwdMask.
        initAttrs(context, attrs, 0);
        initViews(context);
    }

    public SPSixInputBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs, defStyle);
        initViews(context);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyle) {
        // Layout attributes override the defaults. Drawables stay null when unset and are filled
        // in by initViews.
        TypedArray types = getContext().obtainStyledAttributes(
                attrs, R.styleable.SPViewPinBoxAttr, defStyle, 0);
        mPwdLength = types.getInteger(R.styleable.SPViewPinBoxAttr_pwdLength, DEFAULT_PWD_LENGTH);
        mSpaceColor = types.getColor(R.styleable.SPViewPinBoxAttr_spaceColor, DEFAULT_SPACE_COLOR);
        mHSpacing = types.getDimensionPixelSize(R.styleable.SPViewPinBoxAttr_hSpacing, 0);
        mPwdBg = types.getDrawable(R.styleable.SPViewPinBoxAttr_pwdFrameBg);
        mPwdMask = types.getDrawable(R.styleable.SPViewPinBoxAttr_pwdMask);
        mCorners = types.getBoolean(R.styleable.SPViewPinBoxAttr_corners, true);
        types.recycle();
    }

    private void initViews(Context context) {
        // Each null drawable is replaced, first by the resource default and then by solid black,
        // so every later setImageDrawable call gets a non-null drawable.
        mPwLeftBg =context.getResources().getDrawable(LEFT_CORNER_PWD_BG);
        mPwRightBg = context.getResources().getDrawable(RIGHT_CORNER_PWD_BG);
        if (mPwLeftBg == null) {
            mPwLeftBg = new ColorDrawable(Color.BLACK);
        }
        if (mPwRightBg == null) {
            mPwRightBg = new ColorDrawable(Color.BLACK);
        }
        if (null == mPwdBg) {
            mPwdBg = context.getResources().getDrawable(DEFAULT_PWD_BG);
        }
        if (null == mPwdBg) {
            mPwdBg = new ColorDrawable(Color.BLACK);
        }
        if (null == mPwdMask) {
            mPwdMask = context.getResources().getDrawable(DEFAULT_PWD_MASK);
        }
        if (null == mPwdMask) {
            mPwdMask = new ColorDrawable(Color.BLACK);
        }
        // Cells are indexed by the filled count, so mCurrLength must stay within 0..mPwdLength for
        // the array accesses in reloadMask and delete.
        mPassword = new ImageView[mPwdLength];
        setOnTouchListener(this);
        this.setClickable(true);
        this.setLongClickable(true);
        // With no spacing the cells sit edge to edge and a divider in mSpaceColor is drawn between
        // them. With spacing, margins separate the cells and no divider is set.
        if (mHSpacing == 0) {
            setShowDividers(SHOW_DIVIDER_MIDDLE);
            setDividerDrawable(new ColorDrawable(mSpaceColor));
        }
        ImageView imageView;
        for (int i = 0; i < mPwdLength; i++) {
            imageView = new ImageView(context);
            imageView.setImageDrawable(mPwdBg);
            // Each cell starts with mPwdBg. The first cell is then given the left-corner drawable
            // and the last the right-corner one, so with a single cell the right-corner drawable
            // wins.
            if (i == 0) {
                imageView.setImageDrawable(mPwLeftBg);
            }
            if (i == mPwdLength - 1) {
                imageView.setImageDrawable(mPwRightBg);
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            mPassword[i] = imageView;
            // Cells are 44dp square: at density 2.0 that is 88 by 88 pixels.
            LayoutParams params = new LayoutParams((int) (context.getResources().getDisplayMetrics().density * 44), (int) (context.getResources().getDisplayMetrics().density * 44));
            this.addView(imageView, params);
            // The first cell gets no left margin, so spacing appears only between cells: six cells
            // with mHSpacing 10 give five 10px gaps.
            if (mHSpacing > 0) {
                params.leftMargin = i == 0 ? 0 : mHSpacing;
            } else {
                params.leftMargin = 0;
            }
        }
        // At construction the count is 0, so this paints nothing yet.
        reloadMask(false);
    }

    /**
     * Each filled cell gets its own copy of the mask through getConstantState().newDrawable(), so
     * cells do not share animation state. When showCursor is true and the mask is an
     * AnimationDrawable, only the last filled cell animates.
     */
    private void reloadMask(boolean showCursor) {
        AnimationDrawable animation;
        for (int i = 0; i < mCurrLength; i++) {
            Drawable mask = mPwdMask.getConstantState().newDrawable();
            if (mask instanceof AnimationDrawable) {
                animation = (AnimationDrawable) mask;
            } else {
                animation = null;
            }
            mPassword[i].setImageDrawable(mask);
            mPassword[i].setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (animation != null && showCursor && (i == mCurrLength - 1)) {
                animation.start();
            }
        }
    }

    /**
     * 密码框中增加新的密码
     *
     * @return 是否处理成功
     */
    public boolean add() {
        // Returns true on every path. When the row is already full, nothing is repainted and the
        // listener is not called again.
        int oldLength = mCurrLength;
        if (mCurrLength == mPwdLength) {
            return true;
        }
        // Because of the early return above, this is a plain increment: 5 of 6 becomes 6, which
        // repaints the masks and then calls invokeKeyboard.
        mCurrLength = Math.max(0, Math.min(mPwdLength, mCurrLength + 1));
        if (mCurrLength != oldLength) {
            reloadMask(true);
        }
        if (mCurrLength == mPwdLength) {
            if (null != mListener) {
                mListener.invokeKeyboard();
            }
        }
        return true;
    }

    /**
     * 删除最后一个密码
     *
     * @return 是否删除成功
     */
    public boolean delete() {
        // Returns false when empty. Otherwise only the last filled cell is cleared: from 3, cell 2
        // gets mPwdBg and the count becomes 2. The other cells keep their masks, so reloadMask is
        // not needed.
        int currentLength = mCurrLength;
        if (mCurrLength <= 0) {
            return false;
        }
        mCurrLength--;
        ImageView imageView = mPassword[currentLength - 1];
        imageView.setImageDrawable(mPwdBg);
        return true;
    }

    /**
     * 删除所有密码
     */
    public boolean deleteAll() {
        // Returns false when already empty. Otherwise every filled cell goes back to mPwdBg and
        // the count to zero, after which reloadMask has no cells to paint.
        if (mCurrLength == 0) {
            return false;
        }
        for (int i = 0; i < mCurrLength; i++) {
            mPassword[i].setImageDrawable(mPwdBg);
        }
        mCurrLength = 0;
        reloadMask(false);
        return true;
    }

    /**
     * 获取当前密码长度
     *
     * @return 当前密码长度
     */
    public int getCurrentLength() {
        return mCurrLength;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            v.clearFocus();
        }
        return true;
    }

    /**
     * Called by add at the moment the last cell fills.
     */
    public static interface onCompletedListener {
        void invokeKeyboard();
    }

    private onCompletedListener mListener;

    /**
     * Replaces any earlier listener. Passing null turns off the completion callback, because add
     * checks for it.
     */
    public void setListener(onCompletedListener listener) {
        mListener = listener;
    }
}
