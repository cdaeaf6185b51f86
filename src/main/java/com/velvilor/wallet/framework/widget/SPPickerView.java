/*
 * A text wheel that keeps its own copy of the data and a selected index. Touch drags build up in
 * mDrag and move the index one step for every fifth of the view's height. onDraw paints up to five
 * rows around the index, shifted by the drag that is left over. The listener hears the selected
 * text on release or cancel, and after postDelay; setData alone does not notify it.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of texts (years, months, days): the selected one in the middle, its neighbours above
 * and below. Dragging moves the selection one item per item height; on release the listener hears
 * the selected text. With loop on, the wheel wraps around.
 */
public class SPPickerView extends View {

    public interface onSelectListener {
        void onSelect(String text);
    }

    private final List<String> mData = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSelected;
    /**
     * Looping is on by default.
     */
    private boolean mLoop = true;
    private boolean mCanScroll = true;
    private float mLastY;
    /**
     * The drag, in pixels, that has not yet made up a whole item. After each step it is smaller in
     * size than one item height, and onDraw adds it to every row's position.
     */
    private float mDrag;
    private onSelectListener mListener;

    public SPPickerView(Context context) {
        this(context, null);
    }

    public SPPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // The selection resets to the first item with no notice to the listener; callers use
        // postDelay for that.
        mSelected = 0;
        invalidate();
    }

    public void setSelected(int index) {
        if (!mData.isEmpty()) {
            // The index is clamped whether or not looping is on. With 5 items, 9 becomes 4 and -1
            // becomes 0. With empty data the index is left as it was.
            mSelected = Math.max(0, Math.min(index, mData.size() - 1));
        }
        invalidate();
    }

    public int getSelected() {
        return mSelected;
    }

    public void setIsLoop(boolean loop) {
        mLoop = loop;
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    public void setOnSelectListener(onSelectListener listener) {
        mListener = listener;
    }

    /** Tells the listener the selected text after the delay (once new data has settled). */
    public void postDelay(int delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifySelected();
            }
        }, delayMillis);
    }

    private float itemHeight() {
        // The view shows five rows. The floor of 1 keeps the division in the touch code from
        // dividing by zero before layout, while the height is still 0.
        return Math.max(1, getHeight() / 5f);
    }

    private void move(int steps) {
        if (mData.isEmpty()) {
            return;
        }
        int next = mSelected + steps;
        if (mLoop) {
            // The double modulo wraps negative values too. With 12 items, -1 gives -1 % 12 = -1,
            // then +12 = 11, then 11 % 12 = 11.
            next = ((next % mData.size()) + mData.size()) % mData.size();
        } else {
            // Without looping, the selection stops at either end.
            next = Math.max(0, Math.min(next, mData.size() - 1));
        }
        mSelected = next;
    }

    private void notifySelected() {
        if (mListener != null && !mData.isEmpty()) {
            mListener.onSelect(mData.get(mSelected));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanScroll) {
            // Returning false leaves the touch unconsumed while scrolling is off.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mDrag = 0;
                // The down event has to be consumed, or no move events follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                mDrag += event.getY() - mLastY;
                mLastY = event.getY();
                // The cast truncates toward zero, so a step happens only after a whole item height
                // in either direction. For example, a height of 500 gives items of 100; a drag of
                // +250 makes 2 steps, and 50 pixels stay in mDrag.
                int steps = (int) (mDrag / itemHeight());
                if (steps != 0) {
                    // The sign is flipped because dragging down brings earlier items to the
                    // middle.
                    move(-steps);
                    mDrag -= steps * itemHeight();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The leftover drag is dropped, so the rows snap back without animation.
                mDrag = 0;
                invalidate();
                // The listener is called even if the drag did not change the selection.
                notifySelected();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData.isEmpty()) {
            return;
        }
        float item = itemHeight();
        float centerY = getHeight() / 2f;
        // Offsets -2 to 2 give five rows. Without looping, rows that fall past either end are
        // skipped.
        for (int offset = -2; offset <= 2; offset++) {
            int index = mSelected + offset;
            if (mLoop) {
                index = ((index % mData.size()) + mData.size()) % mData.size();
            } else if (index < 0 || index >= mData.size()) {
                continue;
            }
            mPaint.setTextSize(offset == 0 ? item * 0.6f : item * 0.45f);
            mPaint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            // drawText places the baseline. It is shifted down by a fifth of an item so the text
            // sits near each row's middle, and the leftover drag moves all the rows together.
            canvas.drawText(mData.get(index), getWidth() / 2f, centerY + offset * item + mDrag + item * 0.2f, mPaint);
        }
    }
}
