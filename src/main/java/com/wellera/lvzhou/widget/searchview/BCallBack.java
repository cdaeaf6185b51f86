/*
 * Callback with no arguments that the search view's back button calls.
 */
package com.wellera.lvzhou.widget.searchview;

public interface BCallBack {
    void BackAction();
}
