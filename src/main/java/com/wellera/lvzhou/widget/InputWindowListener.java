/*
 * Callback pair for the soft keyboard being shown and hidden.
 */
package com.wellera.lvzhou.widget;

/**
 * @Description 软键盘监听
 */
public interface InputWindowListener {
    void show();

    void hidden();
}
