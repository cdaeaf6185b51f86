/*
 * Wraps a PopupWindow behind a builder: the setters store options in fields and return the
 * subclass type through self(), and apply() reads those fields to build the window. Showing runs
 * apply() first if needed and adds a black overlay over the target when dimming is on; the dismiss
 * callback removes the overlay. initAttributes runs before the window is built, so it can still
 * change options. initViews, and an OnViewListener, run after, to bind the content.
 */
package com.wellera.lvzhou.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up by chained calls and apply(): content layout and size, animation, whether
 * it takes focus and closes on an outside touch, and a dim over the screen (or over one view)
 * while it shows. Subclasses set themselves up in initAttributes and bind their views in
 * initViews; others pass an OnViewListener.
 */
public abstract class BasePopup<T extends BasePopup> implements PopupWindow.OnDismissListener {

    public interface OnViewListener<T> {
        void initViews(View view, T popup);
    }

    protected Context mContext;
    private PopupWindow mPopupWindow;
    private View mContentView;
    private int mLayoutId;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mAnimationStyle;
    private boolean mFocusAndOutsideEnable = true;
    private boolean mBackgroundDimEnable;
    private float mDimValue = 0.7f;
    private ViewGroup mDimView;
    private Drawable mDim;
    private OnViewListener<T> mOnViewListener;

    @SuppressWarnings("unchecked")
    protected T self() {
        // This unchecked cast lets every setter return the subclass type, so chained calls keep
        // subclass methods. It holds as long as each subclass passes itself as T.
        return (T) this;
    }

    protected abstract void initAttributes();

    protected abstract void initViews(View view, T popup);

    public T setContext(Context context) {
        mContext = context;
        return self();
    }

    public T setContentView(int layoutId) {
        mLayoutId = layoutId;
        // Each overload clears the other source, so whichever of layout id or view is set last is
        // used by apply.
        mContentView = null;
        return self();
    }

    public T setContentView(int layoutId, int width, int height) {
        mWidth = width;
        mHeight = height;
        return setContentView(layoutId);
    }

    public T setContentView(View view) {
        mContentView = view;
        mLayoutId = 0;
        return self();
    }

    public T setAnimationStyle(int animationStyle) {
        mAnimationStyle = animationStyle;
        return self();
    }

    /** true: the popup takes focus and an outside touch closes it. */
    public T setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return self();
    }

    public T setBackgroundDimEnable(boolean enable) {
        mBackgroundDimEnable = enable;
        return self();
    }

    /** How dark the dim is, 0 to 1. */
    public T setDimValue(float dimValue) {
        mDimValue = dimValue;
        return self();
    }

    /** Dims only this view instead of the whole screen. */
    public T setDimView(ViewGroup dimView) {
        mDimView = dimView;
        mBackgroundDimEnable = true;
        return self();
    }

    public T setOnViewListener(OnViewListener<T> listener) {
        mOnViewListener = listener;
        return self();
    }

    /** Builds the window; call after the set-up calls and before showing. */
    public T apply() {
        // Runs first, so setters called here take effect in the window built below.
        initAttributes();
        if (mContentView == null) {
            // Inflated with no parent, so the root's layout attributes are not applied; the window
            // size comes from mWidth and mHeight.
            mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        }
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        if (mAnimationStyle != 0) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        // Both follow one flag: when on, the popup takes focus and an outside touch closes it.
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Registering here ties clearDim to every way the window closes, not only to dismiss().
        mPopupWindow.setOnDismissListener(this);
        initViews(mContentView, self());
        if (mOnViewListener != null) {
            mOnViewListener.initViews(mContentView, self());
        }
        return self();
    }

    private void ensureApplied() {
        if (mPopupWindow == null) {
            apply();
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        ensureApplied();
        showDim();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Shows the popup beside anchor: yGravity is one of YGravity, xGravity one of XGravity, then
     * moved by x and y pixels.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        ensureApplied();
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = mContentView.getMeasuredWidth();
        int h = mContentView.getMeasuredHeight();
        // showAsDropDown puts the popup's top-left at the anchor's bottom-left, so each case is an
        // offset from there. With a 40 px anchor and 80 px content: ABOVE gives -120, CENTER -20 -
        // 40 = -60, ALIGN_TOP -40, ALIGN_BOTTOM -80.
        switch (yGravity) {
            case YGravity.ALIGN_BOTTOM:
                y += -h;
                break;
            case YGravity.ABOVE:
                y += -anchor.getHeight() - h;
                break;
            case YGravity.CENTER:
                y += -anchor.getHeight() / 2 - h / 2;
                break;
            case YGravity.ALIGN_TOP:
                y += -anchor.getHeight();
                break;
            default: // BELOW
                break;
        }
        // x works the same way from the anchor's left edge. With a 100 px anchor and 200 px
        // content: CENTER gives 50 - 100 = -50, ALIGN_RIGHT -100, LEFT -200, RIGHT 100.
        switch (xGravity) {
            case XGravity.LEFT:
                x += -w;
                break;
            case XGravity.ALIGN_RIGHT:
                x += anchor.getWidth() - w;
                break;
            case XGravity.CENTER:
                x += anchor.getWidth() / 2 - w / 2;
                break;
            case XGravity.RIGHT:
                x += anchor.getWidth();
                break;
            default: // ALIGN_LEFT
                break;
        }
        showDim();
        mPopupWindow.showAsDropDown(anchor, x, y);
    }

    public <V extends View> V findViewById(int id) {
        // Returns null until apply has run when only a layout id was given.
        return mContentView == null ? null : (V) mContentView.findViewById(id);
    }

    public View getContentView() {
        return mContentView;
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        clearDim();
    }

    private ViewGroup dimTarget() {
        if (mDimView != null) {
            return mDimView;
        }
        // Without a dim view, only an Activity context gives a screen to dim.
        if (mContext instanceof Activity) {
            return (ViewGroup) ((Activity) mContext).getWindow().getDecorView().getRootView();
        }
        return null;
    }

    private void showDim() {
        ViewGroup target = dimTarget();
        // A non-null mDim means the overlay is already up, so showing again does not stack a
        // darker layer.
        if (!mBackgroundDimEnable || target == null || mDim != null) {
            return;
        }
        mDim = new ColorDrawable(Color.BLACK);
        mDim.setBounds(0, 0, target.getWidth(), target.getHeight());
        // The default 0.7 gives an alpha of (int) (255 * 0.7) = 178. The bounds above use the
        // target's size at show time.
        mDim.setAlpha((int) (255 * mDimValue));
        ViewGroupOverlay overlay = target.getOverlay();
        overlay.add(mDim);
    }

    private void clearDim() {
        ViewGroup target = dimTarget();
        if (mDim != null && target != null) {
            target.getOverlay().remove(mDim);
        }
        mDim = null;
    }
}
