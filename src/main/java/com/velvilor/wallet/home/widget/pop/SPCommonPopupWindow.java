/*
 * Builds a focusable PopupWindow through Builder. create() inflates the layout, stores the dim
 * level, applies any animation style and passes the root view to the ViewInterface to bind.
 * showAtLocation shows the popup, then sets the host Activity window's alpha to that level, and
 * the dismiss listener puts alpha back to 1. Every way the popup closes therefore undims the
 * screen, whether by dismiss() or by a touch outside. Dimming happens only when the context is an
 * Activity.
 */
package com.velvilor.wallet.home.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup built from a layout: its views are handed to the ViewInterface to bind; the window
 * behind it is dimmed to the background level while it shows.
 */
public class SPCommonPopupWindow {
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private final Context context;
    private final PopupWindow window;
    private float backGroundLevel = 1f;

    private SPCommonPopupWindow(Context context, View view, int width, int height) {
        this.context = context;
        // The true makes the popup focusable, so it takes focus from the window behind it.
        window = new PopupWindow(view, width, height, true);
        // A fully transparent background, together with outside-touchable, lets touches outside
        // the popup close it.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole Activity window; any other context is left alone, so there is
     * no dim and nothing to restore. For example, a level of 0.5 shows the page behind at half
     * opacity.
     */
    private void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
        // The dim is set after the popup shows, and the default level of 1 leaves the window as it
        // was.
        setWindowAlpha(backGroundLevel);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private int width;
        private int height;
        private float level = 1f;
        /**
         * -1 means no style was chosen, so create() keeps the window's default animation.
         */
        private int animationStyle = -1;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setBackGroundLevel(float level) {
            this.level = level;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public SPCommonPopupWindow create() {
            // Call setView before create(), because otherwise the layout id stays 0. Width and
            // height also stay 0 unless setWidthAndHeight is called.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            SPCommonPopupWindow window = new SPCommonPopupWindow(context, view, width, height);
            window.backGroundLevel = level;
            if (animationStyle != -1) {
                window.window.setAnimationStyle(animationStyle);
            }
            if (listener != null) {
                // Binding runs after the window is built; the layout id is passed so one listener
                // can tell which layout it is binding.
                listener.getChildView(view, layoutResId);
            }
            return window;
        }
    }
}
