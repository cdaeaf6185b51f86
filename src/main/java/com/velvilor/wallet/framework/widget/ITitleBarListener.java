package com.velvilor.wallet.framework.widget;

/** Hears taps on the old title bar, by position; true when handled. */
public interface ITitleBarListener {
    boolean onTitleClick(int position);
}
