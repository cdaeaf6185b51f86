/*
 * On each global layout, compares the height of the window's visible frame with the last height
 * recorded. A drop of more than 200 px is reported as the keyboard showing, and a rise of more
 * than 200 px as it hiding. The first layout only records the baseline. setListener is the only
 * way in, and the observer's lambda keeps the instance alive.
 */
package com.wellera.lvzhou.util;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;

/**
 * Tells when the soft keyboard opens or closes over a window, with its height: the window's
 * visible part shrinking by more than 200 px counts as the keyboard showing.
 */
public class SoftKeyBoardListener {
    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Window window) {
        rootView = window.getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // Zero means there is no baseline yet, so the first layout only stores the height and
            // reports nothing.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            if (rootViewVisibleHeight == visibleHeight || listener == null) {
                return;
            }
            // For example, a visible height of 1920 falling to 1100 is a drop of 820, reported as
            // keyBoardShow(820). Smaller changes leave the baseline as it was.
            if (rootViewVisibleHeight - visibleHeight > 200) {
                listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                rootViewVisibleHeight = visibleHeight;
            } else if (visibleHeight - rootViewVisibleHeight > 200) {
                listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public static void setListener(Window window, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(window).listener = listener;
    }
}
