/*
 * Connects FeedBackFragment's tv_other_unusual view to its no-argument onClick through a
 * debouncing listener, and removes that listener again on unbind.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;

public class FeedBackFragment_ViewBinding implements Unbinder {
    private FeedBackFragment target;

    private View view7f09044a;

    public FeedBackFragment_ViewBinding(final FeedBackFragment target, View source) {
        this.target = target;

        View view;
        // Fails at bind time if the layout has no tv_other_unusual; the description string names
        // the binding in that error.
        view = Utils.findRequiredView(source, R.id.tv_other_unusual, "method 'onClick'");
        view7f09044a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails fast, because view7f09044a is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view7f09044a.setOnClickListener(null);
        view7f09044a = null;
    }
}
