/*
 * An ImageView that, on construction, sets up two anti-aliased white paints and centre-inside
 * scaling. setFillColor changes the fill paint's colour, and setPullScale stores a scale value on
 * the instance.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomView extends ImageView {

    private static float RADIUS_SCALE = 0.5f;
    private static final int BG_COLOR = Color.WHITE;
    private static final int FILL_COLOR = Color.WHITE;
    private static final ScaleType SCALE_TYPE = ScaleType.CENTER_INSIDE;

    private RectF mRectF = new RectF();
    private Paint mBGPaint;
    private Paint mFillPaint;

    private float mPullScale = 0f;

    /**
     * Both constructors that call super directly run this. The two-argument constructor goes
     * through the three-argument one, so init runs once per instance.
     */
    private void init() {
        mBGPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBGPaint.setColor(BG_COLOR);
        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFillPaint.setColor(FILL_COLOR);
        setScaleType(SCALE_TYPE);
    }

    public CustomView(Context context) {
        super(context);
        init();
    }

    public CustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Only the paint object changes; nothing here calls invalidate, so no redraw is requested.
     */
    public void setFillColor(int color) {
        this.mFillPaint.setColor(color);
    }

    /**
     * The value is stored and nothing else happens; no redraw is requested.
     */
    public void setPullScale(float Scale) {
        this.mPullScale = Scale;
    }
}
