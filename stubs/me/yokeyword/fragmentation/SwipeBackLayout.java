// Stand-in for the Fragmentation library's SwipeBackLayout: wraps a screen's view; dragging it from an
// enabled edge by more than a third of the width closes the screen (finish or pop).
package me.yokeyword.fragmentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 2;
    public static final int EDGE_ALL = EDGE_LEFT | EDGE_RIGHT;

    private int mEdges = EDGE_LEFT;
    private boolean mEnabled = true;
    private Runnable mOnSwipedAway;
    private int mDragEdge;
    private float mDownX;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEdgeOrientation(int orientation) {
        mEdges = orientation;
    }

    public void setEnableGesture(boolean enable) {
        mEnabled = enable;
    }

    /**
     * Only this stub has this single callback; the library reports swipes through addSwipeListener
     * and closes the screen itself once the drag has settled.
     */
    public void setOnSwipedAwayListener(Runnable onSwipedAway) {
        mOnSwipedAway = onSwipedAway;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnabled || getChildCount() == 0) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float edgeSize = 20 * getResources().getDisplayMetrics().density;
                mDownX = ev.getX();
                mDragEdge = (mEdges & EDGE_LEFT) != 0 && mDownX < edgeSize ? EDGE_LEFT
                        : (mEdges & EDGE_RIGHT) != 0 && mDownX > getWidth() - edgeSize ? EDGE_RIGHT : 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragEdge != 0 && Math.abs(ev.getX() - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragEdge == 0) return false;
        View content = getChildAt(0);
        float dx = ev.getX() - mDownX;
        float offset = mDragEdge == EDGE_LEFT ? Math.max(0, dx) : Math.min(0, dx);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Here the content snaps straight back to zero and the listener runs at once,
                // whereas the library animates the content back, or off screen before closing.
                content.setTranslationX(0);
                mDragEdge = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(offset) > getWidth() / 3f
                        && mOnSwipedAway != null) {
                    mOnSwipedAway.run();
                }
                return true;
            default:
                return true;
        }
    }
}
