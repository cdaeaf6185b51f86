/*
 * Row of password slots, six by default, that shows a mask image for each entered digit and tells
 * a listener to open the keyboard when touched. Attributes set the length, background, mask,
 * rounded end slots and spacer colour. initViews then lays out the slots with thin spacers between
 * them. add, delete and deleteAll move mCurrLength, the count of masked slots; each touch release
 * calls invokeKeyboard, so the listener must be set first.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellera.lvzhou.R;
import com.velvilor.wallet.framework.utils.DrawableCache;

public class WPSixInputBox extends LinearLayout implements View.OnTouchListener {
    private static final int DEFAULT_PWD_MASK = R.drawable.wifipay_password_input_mask;
    private static final int DEFAULT_PWD_BG = R.drawable.wifipay_password_input_box_bg;

    private static final int LEFT_CORNER_PWD_BG = R.drawable.wifipay_pw_left_corner_a5a5a5;
    private static final int RIGHT_CORNER_PWD_BG = R.drawable.wifipay_pw_right_corner_a5a5a5;

    private static final int DEFAULT_PWD_LENGTH = 6;
    private static final int DEFAULT_SPACE_COLOR = 0;
    private onCompletedListener mListener;

    public interface onCompletedListener {
        public void invokeKeyboard();
    }

    private int mPwdLength = DEFAULT_PWD_LENGTH;
    private Drawable mPwdMask, mPwdBg, mPwLeftBg, mPwRightBg;
    /**
     * One ImageView per slot, in order; slot mCurrLength is the next to fill.
     */
    private ImageView[] mPassword;
    private int mHSpacing;
    private int mCurrLength = 0;

    private boolean mCorners;

    private int mSpaceColor;

    public WPSixInputBox(Context context) {
        this(context, null);
    }

    public WPSixInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0);
        initViews(context);
    }

    public WPSixInputBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs, defStyle);
        initViews(context);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.wifipay_six_input_box, defStyle, 0);

        // Only attributes present in the XML are visited; when absent, mCorners stays false and
        // mSpaceColor stays 0, which is transparent.
        final int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);

            switch (attr) {
                case R.styleable.wifipay_six_input_box_wifipay_pwd_length:
                    mPwdLength = typedArray.getInt(attr, DEFAULT_PWD_LENGTH);
                    break;
                case R.styleable.wifipay_six_input_box_wifipay_pwd_bg:
                    mPwdBg = typedArray
                            .getDrawable(R.styleable.wifipay_six_input_box_wifipay_pwd_bg);
                    break;
                case R.styleable.wifipay_six_input_box_wifipay_pwd_mask:
                    mPwdMask = typedArray
                            .getDrawable(R.styleable.wifipay_six_input_box_wifipay_pwd_mask);
                    break;
                case R.styleable.wifipay_six_input_box_wifipay_corners:
                    mCorners = typedArray.getBoolean(attr, true);
                    break;
                case R.styleable.wifipay_six_input_box_wifipay_space_color:
                    mSpaceColor = typedArray.getColor(attr, DEFAULT_SPACE_COLOR);
                    break;
                default:
                    break;
            }
        }
        // A missing background or mask falls back to the default drawables.
        if (mPwdBg == null) {
            mPwdBg = getResources().getDrawable(DEFAULT_PWD_BG);
        }
        if (mPwdMask == null) {
            mPwdMask = getResources().getDrawable(DEFAULT_PWD_MASK);
        }
        // The corner drawables are loaded only with mCorners set; otherwise the end slots get no
        // background of their own.
        if (mCorners) {
            mPwLeftBg = DrawableCache.getDrawable(getContext(),
                    LEFT_CORNER_PWD_BG);
            mPwRightBg = DrawableCache.getDrawable(getContext(),
                    RIGHT_CORNER_PWD_BG);
        }
        typedArray.recycle();

    }

    private void initViews(Context context) {
        if (mCorners) {
            // Spacers are 2 px wide with rounded corners and 1 px without.
            mHSpacing = 2;
        } else {
            mHSpacing = 1;
        }
        // Each slot has weight 1 and the spacers a fixed width, so the slots share the remaining
        // width equally. Example: six slots add five spacers, eleven children in all.
        setWeightSum(mPwdLength);
        mPassword = new ImageView[mPwdLength];
        setBackgroundDrawable(mPwdBg);
        for (int i = 0; i < mPassword.length; i++) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.weight = 1;

            ImageView imageView = new ImageView(context);
            if (mCorners) {
                if (i == 0) {
                    imageView.setBackgroundDrawable(mPwLeftBg);
                } else if (i == mPwdLength - 1) {
                    imageView.setBackgroundDrawable(mPwRightBg);
                }
            }
            addView(imageView, params);
            mPassword[i] = imageView;
            if (i < mPassword.length - 1) {
                View v = new View(context);
                v.setBackgroundColor(mSpaceColor);
                addView(v, new LinearLayout.LayoutParams(
                        mHSpacing, LayoutParams.MATCH_PARENT));
            }
        }
        setOnTouchListener(this);
    }

    private void reloadMask(boolean flag) {
        if (flag) {
            // A mask is set only on a slot that has none yet; with flag false the slot's image is
            // removed.
            if (mPassword[mCurrLength].getDrawable() == null) {
                mPassword[mCurrLength].setImageDrawable(mPwdMask);
            }
        } else {
            mPassword[mCurrLength].setImageDrawable(null);
        }
    }

    public boolean add() {
        // If the last filled slot has no measured height yet, the box is invalidated before the
        // next slot is filled.
        if (mCurrLength > 0 && mPassword[mCurrLength - 1].getMeasuredHeight() == 0 && mPassword[mCurrLength - 1].getMeasuredHeight() == 0) {
            invalidate();
        }
        // Returns false once all slots are full, leaving the count unchanged.
        if (mCurrLength < mPwdLength) {
            reloadMask(true);
            mPassword[mCurrLength].setVisibility(View.VISIBLE);
            mCurrLength += 1;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the release of a touch opens the keyboard; returning true consumes every touch
        // event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mListener.invokeKeyboard();
        }
        return true;
    }

    public boolean delete() {
        // With one digit entered this returns false and the first slot stays masked; deleteAll
        // clears it. After the decrement, reloadMask clears the slot just vacated: a count of 3
        // becomes 2 and slot 2 is cleared.
        if (mCurrLength > 1) {
            mCurrLength -= 1;
            reloadMask(false);

            return true;
        }
        return false;
    }

    public boolean deleteAll() {
        if (mCurrLength > 0) {
            // Slots are hidden rather than cleared; their masks remain, and add makes each slot
            // visible again as it is refilled.
            mCurrLength = 0;
            for (ImageView img : mPassword) {
                img.setVisibility(View.GONE);
            }
            return true;
        }
        return false;
    }

    public int getCurrentLength() {
        return mCurrLength;
    }

    public void setListener(onCompletedListener listener) {
        this.mListener = listener;
    }
}
