package com.wellera.lvzhou.widget.popup;

import android.view.View;

/**
 * A popup set up entirely by chained calls; its views are bound through setOnViewListener.
 */
public class EasyPopup extends BasePopup<EasyPopup> {

    /** The listener as callers name it: initViews(view, popup) with this popup's own type. */
    public interface OnViewListener extends BasePopup.OnViewListener<EasyPopup> {
    }

    public static EasyPopup create() {
        return new EasyPopup();
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initViews(View view, EasyPopup popup) {
    }
}
