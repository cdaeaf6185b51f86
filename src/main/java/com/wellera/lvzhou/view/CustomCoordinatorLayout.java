/*
 * Sees every touch before the layout handles it. It scales the header view with the downward
 * distance of a pull and animates it back on release. The event always goes on to
 * CoordinatorLayout, so scrolling still works. mDownY holds the start of a zooming pull, or -1
 * when the current gesture must not zoom.
 */
package com.wellera.lvzhou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A CoordinatorLayout whose header picture (setmZoomView) grows while the page is pulled down at its
 * top and springs back on release.
 */
public class CustomCoordinatorLayout extends CoordinatorLayout {
    private static final float MAX_ZOOM = 1.5f;
    private View mZoomView;
    private float mDownY = -1;

    public CustomCoordinatorLayout(Context context) {
        super(context);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setmZoomView(View zoomView) {
        mZoomView = zoomView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A zero height would divide by zero in the scale formula, so a header that is not yet
        // laid out is ignored.
        if (mZoomView != null && mZoomView.getHeight() > 0) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Only a pull that starts while the picture is fully shown zooms it.
                    int[] location = new int[2];
                    mZoomView.getLocationInWindow(location);
                    int[] mine = new int[2];
                    getLocationInWindow(mine);
                    // The header's top at or below the layout's top means it is not scrolled up
                    // out of view.
                    mDownY = location[1] >= mine[1] ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mDownY >= 0 && ev.getY() > mDownY) {
                        // The scale grows by half the pull divided by the header height. A 200 px
                        // pull on a 400 px header gives 1 + 200/800 = 1.25, and the cap of 1.5 is
                        // reached once the pull equals the header height. Pivot Y 0 keeps the top
                        // edge fixed.
                        float scale = Math.min(MAX_ZOOM, 1 + (ev.getY() - mDownY) / (2f * mZoomView.getHeight()));
                        mZoomView.setPivotY(0);
                        mZoomView.setScaleX(scale);
                        mZoomView.setScaleY(scale);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Resetting to -1 stops later moves from zooming until a new down starts
                    // inside the rule above.
                    mDownY = -1;
                    mZoomView.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
