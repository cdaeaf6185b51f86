/*
 * Caps a ListView's height: the cap comes from the maxHeight styleable attribute, or stays at 100
 * when the layout does not set it. Every measure pass replaces the parent's height spec with an
 * AT_MOST spec of that cap, so the list can be shorter than the cap but never taller.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.velvilor.wallet.R;

public class ConstraintHeightListView extends ListView {

    /**
     * This is in raw pixels; a maxHeight value from the layout is also in pixels, because
     * getDimension converts it.
     */
    private float mMaxHeight = 100.0f;

    public ConstraintHeightListView(Context context) {
        this(context, null);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConstraintHeightListView, 0, defStyleAttr);
        final int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            final int attr = typedArray.getIndex(i);
            if (attr == R.styleable.ConstraintHeightListView_maxHeight) {
                mMaxHeight = typedArray.getDimension(attr, -1);
            }
        }
        // The TypedArray is pooled, so it is recycled only after the last attribute has been read.
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cast truncates, so 150.7 becomes 150, and any height limit the parent passed in is
        // discarded.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) mMaxHeight, MeasureSpec.AT_MOST));
    }
}
